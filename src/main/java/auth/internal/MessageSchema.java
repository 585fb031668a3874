package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.zzaaa;
import com.google.android.gms.internal.firebase_auth_api.zzaad;
import com.google.android.gms.internal.firebase_auth_api.zzaal;
import com.google.android.gms.internal.firebase_auth_api.zzabg;
import com.google.android.gms.internal.firebase_auth_api.zzach;
import com.google.android.gms.internal.firebase_auth_api.zzzb;
import com.google.android.gms.internal.firebase_auth_api.zzzq;

import decoding.DecodeRegisters;

/**
 * Schema for messages whose content is held as unknown fields plus optional extensions. Size,
 * merge, hash and equality all go through the unknown-field schema. parseFrom reads tags and sends
 * length-delimited fields and message-set items to the extension schema when the registry knows
 * their number, and keeps them in the unknown-field builder otherwise.
 */
public final class MessageSchema<T> implements Schema<T> {
    public final zzabg messageInfo;
    public final UnknownFieldSchema<?, ?> unknownFieldSchema;
    public final boolean hasExtensions;
    public final ExtensionSchema<?> extensionSchema;

    public MessageSchema(UnknownFieldSchema<?, ?> unknownFieldSchema, ExtensionSchema<?> extensionSchema, zzabg messageInfo) {
        this.unknownFieldSchema = unknownFieldSchema;
        // hasExtensions is fixed at construction, so every call on this schema makes the same
        // choice about consulting extensions.
        this.hasExtensions = extensionSchema.hasExtensions(messageInfo);
        this.extensionSchema = extensionSchema;
        this.messageInfo = messageInfo;
    }

    @Override
    public final int getSerializedSize(T t) {
        UnknownFieldSchema<?, ?> unknownFieldSchema = this.unknownFieldSchema;
        // Without extensions, the serialized size is just the size of the unknown fields.
        int size = ((UnknownFieldSchema) unknownFieldSchema).getSerializedSize(((UnknownFieldSchema) unknownFieldSchema).getFromMessage(t));
        if (this.hasExtensions) {
            this.extensionSchema.getExtensions(t);
            throw null;
        }
        return size;
    }

    @Override
    public final void mergeFrom(T t, T other) {
        UnknownFieldSchema<?, ?> unknownFieldSchema = this.unknownFieldSchema;
        Class<?> cls = DateUtil.messageClass;
        ((UnknownFieldSchema) unknownFieldSchema).setToMessage(t, ((UnknownFieldSchema) unknownFieldSchema).merge(((UnknownFieldSchema) unknownFieldSchema).getFromMessage(t), ((UnknownFieldSchema) unknownFieldSchema).getFromMessage(other)));
        if (this.hasExtensions) {
            this.extensionSchema.getExtensions(other);
            throw null;
        }
    }

    @Override
    public final int computeHashCode(T t) {
        // The hash is the unknown fields' hash, so messages that isEqual accepts on the same basis
        // hash alike.
        int hashCode = this.unknownFieldSchema.getFromMessage(t).hashCode();
        if (this.hasExtensions) {
            this.extensionSchema.getExtensions(t);
            throw null;
        }
        return hashCode;
    }

    @Override
    public final boolean isEqual(T t, T other) {
        // Unknown fields are compared first; a mismatch returns false without touching extensions.
        if (!this.unknownFieldSchema.getFromMessage(t).equals(this.unknownFieldSchema.getFromMessage(other))) {
            return false;
        }
        if (this.hasExtensions) {
            this.extensionSchema.getExtensions(t);
            this.extensionSchema.getExtensions(other);
            throw null;
        }
        return true;
    }

    @Override
    public final boolean isInitialized(T t) {
        this.extensionSchema.getExtensions(t);
        throw null;
    }

    @Override
    public final void parseFrom(T t, Reader reader, zzzq extensionRegistry) {
        try {
            UnknownFieldSchema<?, ?> unknownFieldSchema = this.unknownFieldSchema;
            ExtensionSchema<?> extensionSchema = this.extensionSchema;
            Object builder = ((UnknownFieldSchema) unknownFieldSchema).getBuilderFromMessage(t);
            FieldSet<?> extensions = extensionSchema.getMutableExtensions(t);
            try {
                // The loop ends when getFieldNumber returns Integer.MAX_VALUE. tag is read after
                // that call, so it holds the current field's tag.
                while (reader.getFieldNumber() != Integer.MAX_VALUE) {
                    int tag = reader.tag;
                    // Message set item: type id (tag 16) and payload (tag 26) until the end-group tag 12
                    if (tag == 11) {
                        int typeId = 0;
                        Object extension = null;
                        zzzb payload = null;
                        while (reader.getFieldNumber() != Integer.MAX_VALUE) {
                            int itemTag = reader.tag;
                            if (itemTag == 16) {
                                typeId = reader.readUInt32();
                                // The extension is looked up as soon as the type id arrives. A
                                // payload read after the id goes straight into the extension,
                                // while a payload that comes first is kept as bytes until the
                                // group closes.
                                extension = extensionSchema.findExtensionByNumber(extensionRegistry, this.messageInfo, typeId);
                                continue;
                            }
                            if (itemTag == 26) {
                                if (extension != null) {
                                    extensionSchema.parseLengthDelimitedField(reader, extension, extensionRegistry, extensions);
                                    continue;
                                }
                                payload = reader.readBytes();
                                continue;
                            }
                            // Other fields inside the item are skipped; a false from skipField
                            // stops the inner loop, and the tag it stopped on must then be 12.
                            if (!reader.skipField()) {
                                break;
                            }
                        }
                        // An item that ends without the end-group tag fails with the exception
                        // from zzaal.e().
                        if (reader.tag != 12) {
                            throw zzaal.e();
                        }
                        // A stored payload goes to the extension when one was found. Otherwise it
                        // is kept as an unknown length-delimited field under typeId, for example
                        // as field 100 when id 100 is not in the registry, or under 0 if no id
                        // arrived.
                        if (payload != null) {
                            if (extension != null) {
                                extensionSchema.parseMessageSetItem(payload, extension, extensionRegistry, extensions);
                                continue;
                            }
                            ((UnknownFieldSchema) unknownFieldSchema).addLengthDelimited(builder, typeId, payload);
                        }
                        continue;
                    }
                    boolean keepReading;
                    // Wire type 2 is length-delimited, and the field number is tag >>> 3; tag 42
                    // is 5<<3|2, so it is looked up as field 5.
                    if ((tag & 7) == 2) {
                        Object extension = extensionSchema.findExtensionByNumber(extensionRegistry, this.messageInfo, tag >>> 3);
                        if (extension != null) {
                            extensionSchema.parseLengthDelimitedField(reader, extension, extensionRegistry, extensions);
                            continue;
                        }
                        // Unregistered length-delimited fields are kept in the builder, while
                        // fields of any other wire type are skipped and not kept.
                        keepReading = ((UnknownFieldSchema) unknownFieldSchema).mergeOneFieldFrom(builder, reader);
                    } else {
                        keepReading = reader.skipField();
                    }
                    if (!keepReading) {
                        // A false from mergeOneFieldFrom or skipField ends parsing early; the
                        // finally block still runs.
                        return;
                    }
                }
                return;
            } finally {
                ((UnknownFieldSchema) unknownFieldSchema).setBuilderToMessage(t, builder);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw form only satisfies the compiler; a checked
            // exception leaves this method unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void writeTo(T t, Writer writer) {
        this.extensionSchema.getExtensions(t);
        throw null;
    }

    @Override
    public final void mergeFromBytes(T t, byte[] data, int position, int limit, DecodeRegisters registers) {
        zzaad generatedMessage = (zzaad) t;
        // The comparison is by reference: zzc is replaced by zzach.a() only when it is the very
        // object zzach.zza() returns, so any other value stays in place.
        if (generatedMessage.zzc == zzach.zza()) {
            generatedMessage.zzc = zzach.a();
        }
        zzaaa extendableMessage = (zzaaa) t;
        throw null;
    }

    @Override
    public final T newInstance() {
        return (T) this.messageInfo.zzH().zzn();
    }

    @Override
    public final void makeImmutable(T t) {
        // Both schemas are applied, unknown fields first, then extensions.
        this.unknownFieldSchema.makeImmutable(t);
        this.extensionSchema.makeImmutable(t);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
