// Stand-in for an AdMob internal (zzakr, a parsable byte buffer): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public class zzakr {
  private byte[] data = new byte[0];
  private int position;
  private int limit;

  public void zza(int size) {
    data = new byte[size];
    position = 0;
    limit = size;
  }

  public void zzb(byte[] bytes, int length) {
    data = bytes;
    position = 0;
    limit = length;
  }

  public int zzd() {
    return limit - position;
  }

  public int zze() {
    return limit;
  }

  public int zzg() {
    return position;
  }

  public void zzh(int newPosition) {
    position = newPosition;
  }

  public byte[] zzi() {
    return data;
  }

  public void zzk(int bytes) {
    position += bytes;
  }

  public int zzn() {
    return data[position++] & 0xFF;
  }

  public int zzo() {
    int value = (data[position] & 0xFF) << 8 | (data[position + 1] & 0xFF);
    position += 2;
    return value;
  }
}
