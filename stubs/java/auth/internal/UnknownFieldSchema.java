// Stand-in for protobuf's internal UnknownFieldSchema (auth.internal.UnknownFieldSchema): the methods MessageSchema calls.
package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.zzzb;

public abstract class UnknownFieldSchema<T, B> {
  public abstract int getSerializedSize(T fields);

  public abstract T getFromMessage(Object message);

  public abstract void setToMessage(Object message, T fields);

  public abstract T merge(T message, T other);

  public abstract B getBuilderFromMessage(Object message);

  public abstract void setBuilderToMessage(Object message, B builder);

  public abstract void addLengthDelimited(B fields, int number, zzzb value);

  public abstract boolean mergeOneFieldFrom(B fields, Reader reader);

  public abstract void makeImmutable(Object message);
}
