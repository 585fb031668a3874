// Stand-in for protobuf's internal field Reader (auth.internal.Reader): the tag and the reads MessageSchema calls.
package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.zzzb;

public abstract class Reader {
  public int tag;

  public abstract int getFieldNumber();

  public abstract int readUInt32();

  public abstract zzzb readBytes();

  public abstract boolean skipField();
}
