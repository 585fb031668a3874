// Stand-in for protobuf's internal ExtensionSchema (auth.internal.ExtensionSchema): the methods MessageSchema calls.
package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.zzabg;
import com.google.android.gms.internal.firebase_auth_api.zzzb;
import com.google.android.gms.internal.firebase_auth_api.zzzq;

public abstract class ExtensionSchema<T> {
  public abstract boolean hasExtensions(zzabg defaultInstance);

  public abstract FieldSet<T> getExtensions(Object message);

  public abstract FieldSet<T> getMutableExtensions(Object message);

  public abstract Object findExtensionByNumber(zzzq registry, zzabg defaultInstance, int number);

  public abstract void parseLengthDelimitedField(Reader reader, Object extension, zzzq registry, FieldSet<?> extensions);

  public abstract void parseMessageSetItem(zzzb data, Object extension, zzzq registry, FieldSet<?> extensions);

  public abstract void makeImmutable(Object message);
}
