// Stand-in for protobuf's internal Schema interface (auth.internal.Schema): the methods MessageSchema implements.
package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.zzzq;
import decoding.DecodeRegisters;

public interface Schema<T> {
  int getSerializedSize(T message);

  void mergeFrom(T message, T other);

  int computeHashCode(T message);

  boolean isEqual(T message, T other);

  boolean isInitialized(T message);

  void parseFrom(T message, Reader reader, zzzq extensionRegistry);

  void writeTo(T message, Writer writer);

  void mergeFromBytes(T message, byte[] data, int position, int limit, DecodeRegisters registers);

  T newInstance();

  void makeImmutable(T message);
}
