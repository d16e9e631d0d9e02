package cosmos.tx.signing.v1beta1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;
import com.google.protobuf.AnyProto;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import cosmos.crypto.multisig.v1beta1.Multisig;
import cosmos.crypto.multisig.v1beta1.Multisig.CompactBitArray;
import cosmos.crypto.multisig.v1beta1.Multisig.CompactBitArrayOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Signing {
    private static Descriptors.FileDescriptor descriptor  = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(new String[]{"\n'cosmos/tx/signing/v1beta1/signing.proto\u0012\u0019cosmos.tx.signing.v1beta1\u001a-cosmos/crypto/multisig/v1beta1/multisig.proto\u001a\u0019google/protobuf/any.proto\"Z\n\u0014SignatureDescriptors\u0012B\n\nsignatures\u0018\u0001 \u0003(\u000b2..cosmos.tx.signing.v1beta1.SignatureDescriptor\"¤\u0004\n\u0013SignatureDescriptor\u0012(\n\npublic_key\u0018\u0001 \u0001(\u000b2\u0014.google.protobuf.Any\u0012A\n\u0004data\u0018\u0002 \u0001(\u000b23.cosmos.tx.signing.v1beta1.SignatureDescriptor.Data\u0012\u0010\n\bsequence\u0018\u0003 \u0001(\u0004\u001a\u008d\u0003\n\u0004Data\u0012L\n\u0006single\u0018\u0001 \u0001(\u000b2:.cosmos.tx.signing.v1beta1.SignatureDescriptor.Data.SingleH\u0000\u0012J\n\u0005multi\u0018\u0002 \u0001(\u000b29.cosmos.tx.signing.v1beta1.SignatureDescriptor.Data.MultiH\u0000\u001aN\n\u0006Single\u00121\n\u0004mode\u0018\u0001 \u0001(\u000e2#.cosmos.tx.signing.v1beta1.SignMode\u0012\u0011\n\tsignature\u0018\u0002 \u0001(\f\u001a\u0093\u0001\n\u0005Multi\u0012A\n\bbitarray\u0018\u0001 \u0001(\u000b2/.cosmos.crypto.multisig.v1beta1.CompactBitArray\u0012G\n\nsignatures\u0018\u0002 \u0003(\u000b23.cosmos.tx.signing.v1beta1.SignatureDescriptor.DataB\u0005\n\u0003sum*s\n\bSignMode\u0012\u0019\n\u0015SIGN_MODE_UNSPECIFIED\u0010\u0000\u0012\u0014\n\u0010SIGN_MODE_DIRECT\u0010\u0001\u0012\u0015\n\u0011SIGN_MODE_TEXTUAL\u0010\u0002\u0012\u001f\n\u001bSIGN_MODE_LEGACY_AMINO_JSON\u0010\u007fB/Z-github.com/cosmos/cosmos-sdk/types/tx/signingb\u0006proto3"},
                    new Descriptors.FileDescriptor[]{Multisig.getDescriptor(), AnyProto.getDescriptor()});
    private static final Descriptors.Descriptor internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptors_descriptor = getDescriptor()
            .getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptors_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_Single_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_Single_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_Multi_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_Multi_fieldAccessorTable;


    static {
        String[] descriptors = new String[]{"Signatures"};
        internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptors_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptors_descriptor, descriptors);
        internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_descriptor = getDescriptor().getMessageTypes().get(1);
        String[] singleDataDescriptors = new String[]{"PublicKey", "Data", "Sequence"};
        internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_descriptor, singleDataDescriptors);
        internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_descriptor = internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_descriptor.getNestedTypes().get(0);
        String[] dataDescriptors = new String[]{"Single", "Multi", "Sum"};
        internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_descriptor, dataDescriptors);
        internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_Single_descriptor = internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_descriptor.getNestedTypes().get(0);
        String[] singleDescriptors = new String[]{"Mode", "Signature"};
        internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_Single_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_Single_descriptor, singleDescriptors);
        internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_Multi_descriptor = internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_descriptor.getNestedTypes().get(1);
        String[] multiDescriptors = new String[]{"Bitarray", "Signatures"};
        internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_Multi_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_Multi_descriptor, multiDescriptors);
        Multisig.getDescriptor();
        AnyProto.getDescriptor();
    }

    private Signing() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class SignatureDescriptor extends GeneratedMessageV3 implements SignatureDescriptorOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final SignatureDescriptor DEFAULT_INSTANCE = new SignatureDescriptor();

        private static final Parser<SignatureDescriptor> PARSER = new AbstractParser<SignatureDescriptor>() {
            public SignatureDescriptor parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SignatureDescriptor(input, extensionRegistry);
            }
        };

        public static final Descriptors.Descriptor getDescriptor() {
            return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SignatureDescriptor prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static SignatureDescriptor parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedWithIOException(PARSER, input);
        }

        public static SignatureDescriptor parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SignatureDescriptor parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SignatureDescriptor parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SignatureDescriptor parseFrom(CodedInputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static SignatureDescriptor parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SignatureDescriptor parseFrom(InputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static SignatureDescriptor parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SignatureDescriptor parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SignatureDescriptor parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SignatureDescriptor parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SignatureDescriptor parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Parser<SignatureDescriptor> parser() {
            return PARSER;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof SignatureDescriptor)) {
                return super.equals(obj);
            } else {
                SignatureDescriptor other = (SignatureDescriptor) obj;

                if (this.hasPublicKey() != other.hasPublicKey()) {
                    return false;
                } else if (this.hasPublicKey() && !this.getPublicKey().equals(other.getPublicKey())) {
                    return false;
                } else if (this.hasData() != other.hasData()) {
                    return false;
                } else if (this.hasData() && !this.getData().equals(other.getData())) {
                    return false;
                } else if (this.getSequence() != other.getSequence()) {
                    return false;
                } else if (!this.unknownFields.equals(other.unknownFields)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public static final int PUBLIC_KEY_FIELD_NUMBER = 1;
        private Any publicKey_;

        public boolean hasPublicKey() {
            return this.publicKey_ != null;
        }

        public Any getPublicKey() {
            return this.publicKey_ == null ? Any.getDefaultInstance() : this.publicKey_;
        }

        public AnyOrBuilder getPublicKeyOrBuilder() {
            return this.getPublicKey();
        }

        public static final int DATA_FIELD_NUMBER = 2;
        private Data data_;

        public boolean hasData() {
            return this.data_ != null;
        }

        public Data getData() {
            return this.data_ == null ? Data.getDefaultInstance() : this.data_;
        }

        public DataOrBuilder getDataOrBuilder() {
            return this.getData();
        }

        public static final int SEQUENCE_FIELD_NUMBER = 3;
        private long sequence_;

        public long getSequence() {
            return this.sequence_;
        }

        private SignatureDescriptor() {
        }

        private SignatureDescriptor(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        protected Object newInstance(final UnusedPrivateParameter unusedPrivateParameter) {
            return new SignatureDescriptor();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private SignatureDescriptor(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields_ = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;

                while (!done) {
                    try {
                        int tag = input.readTag();
                        SignatureDescriptor.Data.Builder dataBuilder;
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                Any.Builder publicKeyBuilder = null;
                                if (this.publicKey_ != null) {
                                    publicKeyBuilder = this.publicKey_.toBuilder();
                                }

                                this.publicKey_ = input.readMessage(Any.parser(), extensionRegistry);
                                if (publicKeyBuilder != null) {
                                    publicKeyBuilder.mergeFrom(this.publicKey_);
                                    this.publicKey_ = publicKeyBuilder.buildPartial();
                                }
                                break;
                            case 18:
                                dataBuilder = null;
                                if (this.data_ != null) {
                                    dataBuilder = this.data_.toBuilder();
                                }

                                this.data_ = (Data) input.readMessage(Data.parser(), extensionRegistry);
                                if (dataBuilder != null) {
                                    dataBuilder.mergeFrom(this.data_);
                                    this.data_ = dataBuilder.buildPartial();
                                }
                                break;
                            case 24:
                                this.sequence_ = input.readUInt64();
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields_, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                    }
                }
            } finally {
                this.unknownFields = unknownFields_.build();
                this.makeExtensionsImmutable();
            }

        }

        public static SignatureDescriptor getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public Parser<SignatureDescriptor> getParserForType() {
            return PARSER;
        }

        public SignatureDescriptor getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.publicKey_ != null) {
                output.writeMessage(1, this.getPublicKey());
            }
            if (this.data_ != null) {
                output.writeMessage(2, this.getData());
            }
            if (this.sequence_ != 0L) {
                output.writeUInt64(3, this.sequence_);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (publicKey_ != null) {
                    size += CodedOutputStream.computeMessageSize(1, this.getPublicKey());
                }
                if (data_ != null) {
                    size += CodedOutputStream.computeMessageSize(2, this.getData());
                }
                if (sequence_ != 0L) {
                    size += CodedOutputStream.computeUInt64Size(3, sequence_);
                }
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hashCode = 779 + getDescriptor().hashCode();
                if (this.hasPublicKey()) {
                    hashCode = 37 * hashCode + 1;
                    hashCode = 53 * hashCode + this.getPublicKey().hashCode();
                }
                if (this.hasData()) {
                    hashCode = 37 * hashCode + 2;
                    hashCode = 53 * hashCode + this.getData().hashCode();
                }
                hashCode = 37 * hashCode + 3;
                hashCode = 53 * hashCode + Internal.hashLong(this.getSequence());
                hashCode = 29 * hashCode + this.unknownFields.hashCode();
                this.memoizedHashCode = hashCode;
                return hashCode;
            }
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_fieldAccessorTable.ensureFieldAccessorsInitialized(SignatureDescriptor.class, Builder.class);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        protected Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<SignatureDescriptor.Builder> implements SignatureDescriptorOrBuilder {
            private Any publicKey_;
            private SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> publicKeyBuilder_;
            private Data data_;
            private SingleFieldBuilderV3<Data, Data.Builder, DataOrBuilder> dataBuilder_;
            private long sequence_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_fieldAccessorTable.ensureFieldAccessorsInitialized(SignatureDescriptor.class, SignatureDescriptor.Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            public SignatureDescriptor.Builder clear() {
                super.clear();
                this.publicKey_ = null;
                if (this.publicKeyBuilder_ != null) {
                    this.publicKeyBuilder_ = null;
                }

                this.data_ = null;
                if (this.dataBuilder_ != null) {
                    this.dataBuilder_ = null;
                }

                this.sequence_ = 0L;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_descriptor;
            }

            public SignatureDescriptor getDefaultInstanceForType() {
                return SignatureDescriptor.getDefaultInstance();
            }

            public SignatureDescriptor build() {
                SignatureDescriptor result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public SignatureDescriptor buildPartial() {
                SignatureDescriptor result = new SignatureDescriptor(this);
                if (this.publicKeyBuilder_ == null) {
                    result.publicKey_ = this.publicKey_;
                } else {
                    result.publicKey_ = this.publicKeyBuilder_.build();
                }

                if (this.dataBuilder_ == null) {
                    result.data_ = this.data_;
                } else {
                    result.data_ = this.dataBuilder_.build();
                }

                result.sequence_ = this.sequence_;
                this.onBuilt();
                return result;
            }

            public SignatureDescriptor.Builder clone() {
                return super.clone();
            }

            public SignatureDescriptor.Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.setField(field, value);
            }

            public SignatureDescriptor.Builder clearField(final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public SignatureDescriptor.Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public SignatureDescriptor.Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public SignatureDescriptor.Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.addRepeatedField(field, value);
            }

            public SignatureDescriptor.Builder mergeFrom(final Message other) {
                if (other instanceof SignatureDescriptor) {
                    return this.mergeFrom((SignatureDescriptor) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public SignatureDescriptor.Builder mergeFrom(SignatureDescriptor other) {
                if (other == SignatureDescriptor.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasPublicKey()) {
                        this.mergePublicKey(other.getPublicKey());
                    }

                    if (other.hasData()) {
                        this.mergeData(other.getData());
                    }

                    if (other.getSequence() != 0L) {
                        this.setSequence(other.getSequence());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public SignatureDescriptor.Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                SignatureDescriptor parsedMessage = null;
                try {
                    parsedMessage = SignatureDescriptor.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SignatureDescriptor) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasPublicKey() {
                return this.publicKeyBuilder_ != null || this.publicKey_ != null;
            }

            public Any getPublicKey() {
                if (this.publicKeyBuilder_ == null) {
                    return this.publicKey_ == null ? Any.getDefaultInstance() : this.publicKey_;
                } else {
                    return this.publicKeyBuilder_.getMessage();
                }
            }

            public SignatureDescriptor.Builder setPublicKey(final Any value) {
                if (this.publicKeyBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.publicKey_ = value;
                    this.onChanged();
                } else {
                    this.publicKeyBuilder_.setMessage(value);
                }

                return this;
            }

            public SignatureDescriptor.Builder setPublicKey(final Any.Builder builderForValue) {
                if (this.publicKeyBuilder_ == null) {
                    this.publicKey_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.publicKeyBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public SignatureDescriptor.Builder mergePublicKey(final Any value) {
                if (this.publicKeyBuilder_ == null) {
                    if (this.publicKey_ != null) {
                        this.publicKey_ = Any.newBuilder(this.publicKey_).mergeFrom(value).buildPartial();
                    } else {
                        this.publicKey_ = value;
                    }

                    this.onChanged();
                } else {
                    this.publicKeyBuilder_.mergeFrom(value);
                }

                return this;
            }

            public SignatureDescriptor.Builder clearPublicKey() {
                this.publicKey_ = null;
                if (this.publicKeyBuilder_ == null) {
                    this.onChanged();
                } else {
                    this.publicKeyBuilder_ = null;
                }

                return this;
            }

            public Any.Builder getPublicKeyBuilder() {
                this.onChanged();
                return this.getPublicKeyFieldBuilder().getBuilder();
            }

            public AnyOrBuilder getPublicKeyOrBuilder() {
                if (this.publicKeyBuilder_ != null) {
                    return this.publicKeyBuilder_.getMessageOrBuilder();
                } else {
                    return this.publicKey_ == null ? Any.getDefaultInstance() : this.publicKey_;
                }
            }

            private SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> getPublicKeyFieldBuilder() {
                if (this.publicKeyBuilder_ == null) {
                    this.publicKeyBuilder_ = new SingleFieldBuilderV3<>(this.getPublicKey(), this.getParentForChildren(), this.isClean());
                    this.publicKey_ = null;
                }

                return this.publicKeyBuilder_;
            }

            public boolean hasData() {
                return this.dataBuilder_ != null || this.data_ != null;
            }

            public Data getData() {
                if (this.dataBuilder_ == null) {
                    return this.data_ == null ? Data.getDefaultInstance() : this.data_;
                } else {
                    return this.dataBuilder_.getMessage();
                }
            }

            public SignatureDescriptor.Builder setData(final Data value) {
                if (this.dataBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.data_ = value;
                    this.onChanged();
                } else {
                    this.dataBuilder_.setMessage(value);
                }

                return this;
            }

            public SignatureDescriptor.Builder setData(final Data.Builder builderForValue) {
                if (this.dataBuilder_ == null) {
                    this.data_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.dataBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public SignatureDescriptor.Builder mergeData(final Data value) {
                if (this.dataBuilder_ == null) {
                    if (this.data_ != null) {
                        this.data_ = Data.newBuilder(this.data_).mergeFrom(value).buildPartial();
                    } else {
                        this.data_ = value;
                    }

                    this.onChanged();
                } else {
                    this.dataBuilder_.mergeFrom(value);
                }

                return this;
            }

            public SignatureDescriptor.Builder clearData() {
                this.data_ = null;
                if (this.dataBuilder_ == null) {
                    this.onChanged();
                } else {
                    this.dataBuilder_ = null;
                }

                return this;
            }

            public Data.Builder getDataBuilder() {
                this.onChanged();
                return this.getDataFieldBuilder().getBuilder();
            }

            public DataOrBuilder getDataOrBuilder() {
                if (this.dataBuilder_ != null) {
                    return this.dataBuilder_.getMessageOrBuilder();
                } else {
                    return this.data_ == null ? Data.getDefaultInstance() : this.data_;
                }
            }

            private SingleFieldBuilderV3<Data, Data.Builder, DataOrBuilder> getDataFieldBuilder() {
                if (this.dataBuilder_ == null) {
                    this.dataBuilder_ = new SingleFieldBuilderV3<>(this.getData(), this.getParentForChildren(), this.isClean());
                    this.data_ = null;
                }

                return this.dataBuilder_;
            }

            public long getSequence() {
                return this.sequence_;
            }

            public SignatureDescriptor.Builder setSequence(final long value) {
                this.sequence_ = value;
                this.onChanged();
                return this;
            }

            public SignatureDescriptor.Builder clearSequence() {
                this.sequence_ = 0L;
                this.onChanged();
                return this;
            }

            public final SignatureDescriptor.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final SignatureDescriptor.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public static final class Data extends GeneratedMessageV3 implements DataOrBuilder {
            private static final long serialVersionUID = 0L;
            private int sumCase_ = 0;
            private Object sum_;

            private Data() {
            }

            private static final Data DEFAULT_INSTANCE = new Data();

            private static final Parser<Data> PARSER = new AbstractParser<Data>() {
                @Override
                public Data parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new Data(input, extensionRegistry);
                }
            };

            public static Descriptors.Descriptor getDescriptor() {
                return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_descriptor;
            }

            public static Data.Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Data.Builder newBuilder(final Data prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            @Override
            public boolean equals(final Object o) {
                if (o == this) {
                    return true;
                }

                if (!(o instanceof Data)) {
                    return super.equals(o);
                }

                Data other = (Data) o;
                if (!getSumCase().equals(other.getSumCase())) {
                    return false;
                }

                switch (sumCase_) {
                    case 1:
                        if (!getSingle().equals(other.getSingle())) {
                            return false;
                        }
                    case 2:
                        if (!getMulti().equals(other.getMulti())) {
                            return false;
                        }
                    default:
                        return this.unknownFields.equals(other.unknownFields);
                }
            }

            public static final class Single extends GeneratedMessageV3 implements SingleOrBuilder {
                private static final long serialVersionUID = 0L;

                private static final Single DEFAULT_INSTANCE = new Single();

                private static final Parser<Single> PARSER = new AbstractParser<Single>() {
                    @Override
                    public Single parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        return new Single(input, extensionRegistry);
                    }
                };

                private Single() {
                    super();
                    this.mode_ = 0;
                    this.signature_ = ByteString.EMPTY;
                }

                private Single(final GeneratedMessageV3.Builder<?> builder) {
                    super(builder);
                }

                private byte memoizedIsInitialized = -1;

                @Override
                public final boolean isInitialized() {
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return true;
                    }
                    if (isInitialized == 0) {
                        return false;
                    }

                    this.memoizedIsInitialized = 1;
                    return true;
                }

                @Override
                protected Object newInstance(final UnusedPrivateParameter unused) {
                    return new Single();
                }

                private Single(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    this();
                    Objects.requireNonNull(extensionRegistry);

                    UnknownFieldSet.Builder unknownFields_ = UnknownFieldSet.newBuilder();
                    boolean done = false;
                    try {
                        while (!done) {
                            try {
                                int tag = codedInputStream.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    case 8:
                                        mode_ = codedInputStream.readEnum();
                                        break;
                                    case 18:
                                        signature_ = codedInputStream.readBytes();
                                        break;
                                    default:
                                        if (!parseUnknownField(codedInputStream, unknownFields_, extensionRegistry, tag)) {
                                            done = true;
                                        }
                                        break;
                                }
                            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                                throw invalidProtocolBufferException.setUnfinishedMessage(this);
                            } catch (IOException e) {
                                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                            }
                        }
                    } finally {
                        this.unknownFields = unknownFields_.build();
                        makeExtensionsImmutable();
                    }
                }

                public static Descriptors.Descriptor getDescriptor() {
                    return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_Single_descriptor;
                }

                public static final int MODE_FIELD_NUMBER = 1;
                private int mode_;

                public static Single.Builder newBuilder() {
                    return DEFAULT_INSTANCE.toBuilder();
                }

                public static Single.Builder newBuilder(final Single prototype) {
                    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
                }

                public int getModeValue() {
                    return mode_;
                }

                public static Single parseDelimitedFrom(final InputStream inputStream) throws IOException {
                    return GeneratedMessageV3
                            .parseDelimitedWithIOException(PARSER, inputStream);
                }

                public static Single parseDelimitedFrom(
                        final InputStream inputStream,
                        final ExtensionRegistryLite extensionRegistry
                ) throws IOException {
                    return GeneratedMessageV3
                            .parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
                }

                public static Single parseFrom(final ByteString data) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data);
                }

                public static Single parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                public static Single parseFrom(final CodedInputStream input) throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input);
                }

                public static Single parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
                }

                public static Single parseFrom(final InputStream input) throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input);
                }

                public static Single parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
                }

                public static Single parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data);
                }

                public static Single parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                public static Single parseFrom(final byte[] data) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data);
                }

                public static Single parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                public void writeTo(final CodedOutputStream output) throws IOException {
                    if (this.mode_ != SignMode.SIGN_MODE_UNSPECIFIED.getNumber()) {
                        output.writeEnum(1, this.mode_);
                    }
                    if (!this.signature_.isEmpty()) {
                        output.writeBytes(2, this.signature_);
                    }
                    this.unknownFields.writeTo(output);
                }

                public int getSerializedSize() {
                    int size = memoizedSize;
                    if (size != -1) {
                        return size;
                    }

                    size = 0;
                    if (this.mode_ != SignMode.SIGN_MODE_UNSPECIFIED.getNumber()) {
                        size += CodedOutputStream.computeEnumSize(1, this.mode_);
                    }
                    if (!this.signature_.isEmpty()) {
                        size += CodedOutputStream.computeBytesSize(2, this.signature_);
                    }
                    size += this.unknownFields.getSerializedSize();
                    this.memoizedSize = size;
                    return size;
                }

                public static final int SIGNATURE_FIELD_NUMBER = 2;
                private ByteString signature_;

                public SignMode getMode() {
                    SignMode result = SignMode.valueOf(mode_);
                    return result == null ? SignMode.UNRECOGNIZED : result;
                }

                public static Parser<Single> parser() {
                    return PARSER;
                }

                @Override
                public Parser<Single> getParserForType() {
                    return PARSER;
                }

                public ByteString getSignature() {
                    return signature_;
                }

                public final UnknownFieldSet getUnknownFields() {
                    return this.unknownFields;
                }

                public Single getDefaultInstanceForType() {
                    return DEFAULT_INSTANCE;
                }

                public boolean equals(Object obj) {
                    if (obj == this) {
                        return true;
                    } else if (!(obj instanceof Single)) {
                        return super.equals(obj);
                    } else {
                        Single other = (Single) obj;
                        if (this.mode_ != other.mode_) {
                            return false;
                        } else if (!this.getSignature().equals(other.getSignature())) {
                            return false;
                        } else {
                            return this.unknownFields.equals(other.unknownFields);
                        }
                    }
                }

                public int hashCode() {
                    if (this.memoizedHashCode != 0) {
                        return this.memoizedHashCode;
                    } else {
                        int hash = 779 + getDescriptor().hashCode();
                        hash = 37 * hash + 1;
                        hash = 53 * hash + this.mode_;
                        hash = 37 * hash + 2;
                        hash = 53 * hash + getSignature().hashCode();
                        hash = 29 * hash + this.unknownFields.hashCode();
                        this.memoizedHashCode = hash;
                        return hash;
                    }
                }

                protected FieldAccessorTable internalGetFieldAccessorTable() {
                    return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_Single_fieldAccessorTable.ensureFieldAccessorsInitialized(Single.class, Builder.class);
                }

                public static Single getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                public static final class Builder extends GeneratedMessageV3.Builder<Single.Builder> implements SingleOrBuilder {
                    private int mode_ = 0;
                    private ByteString signature_ = ByteString.EMPTY;

                    public static Descriptors.Descriptor getDescriptor() {
                        return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_Single_descriptor;
                    }

                    protected FieldAccessorTable internalGetFieldAccessorTable() {
                        return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_Single_fieldAccessorTable.ensureFieldAccessorsInitialized(Single.class, Single.Builder.class);
                    }

                    public Builder clear() {
                        super.clear();
                        this.mode_ = 0;
                        this.signature_ = ByteString.EMPTY;
                        return this;
                    }

                    public Descriptors.Descriptor getDescriptorForType() {
                        return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_Single_descriptor;
                    }

                    public Single getDefaultInstanceForType() {
                        return Single.getDefaultInstance();
                    }

                    public Single build() {
                        Single result = this.buildPartial();
                        if (!result.isInitialized()) {
                            throw Builder.newUninitializedMessageException(result);
                        } else {
                            return result;
                        }
                    }

                    public Single buildPartial() {
                        Single result = new Single(this);
                        result.mode_ = this.mode_;
                        result.signature_ = this.signature_;
                        this.onBuilt();
                        return result;
                    }

                    public Builder clone() {
                        return super.clone();
                    }

                    public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                        return super.setField(field, value);
                    }

                    public Builder clearField(final Descriptors.FieldDescriptor field) {
                        return super.clearField(field);
                    }

                    public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                        return super.clearOneof(oneof);
                    }

                    public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                        return super.setRepeatedField(field, index, value);
                    }

                    public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                        return super.addRepeatedField(field, value);
                    }

                    public Builder mergeFrom(final Message other) {
                        if (other instanceof Single) {
                            return this.mergeFrom((Single) other);
                        } else {
                            super.mergeFrom(other);
                            return this;
                        }
                    }

                    public Builder mergeFrom(final Single other) {
                        if (other == Single.getDefaultInstance()) {
                            return this;
                        }
                        if (other.mode_ != 0) {
                            this.setModeValue(other.getModeValue());
                        }
                        if (other.getSignature() != ByteString.EMPTY) {
                            this.setSignature(other.getSignature());
                        }
                        this.mergeUnknownFields(other.unknownFields);
                        this.onChanged();
                        return this;
                    }

                    public final boolean isInitialized() {
                        return true;
                    }

                    public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                        Single parsedMessage = null;
                        try {
                            parsedMessage = Single.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            parsedMessage = (Single) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        } finally {
                            if (parsedMessage != null) {
                                this.mergeFrom(parsedMessage);
                            }
                        }
                        return this;
                    }

                    public int getModeValue() {
                        return this.mode_;
                    }

                    public SignMode getMode() {
                        SignMode result = SignMode.valueOf(this.mode_);
                        return result == null ? SignMode.UNRECOGNIZED : result;
                    }

                    public Single.Builder setMode(final SignMode value) {
                        Objects.requireNonNull(value);

                        this.mode_ = value.getNumber();
                        this.onChanged();
                        return this;
                    }

                    public Single.Builder setModeValue(final int value) {
                        this.mode_ = value;
                        this.onChanged();
                        return this;
                    }

                    public Single.Builder clearMode() {
                        this.mode_ = 0;
                        this.onChanged();
                        return this;
                    }

                    private Builder() {
                        this.maybeForceBuilderInitialization();
                    }

                    private Builder(final GeneratedMessageV3.BuilderParent parent) {
                        super(parent);
                        this.maybeForceBuilderInitialization();
                    }

                    private void maybeForceBuilderInitialization() {
                    }

                    public ByteString getSignature() {
                        return this.signature_;
                    }

                    public Builder setSignature(final ByteString value) {
                        Objects.requireNonNull(value);

                        this.signature_ = value;
                        this.onChanged();
                        return this;
                    }

                    public Builder clearSignature() {
                        this.signature_ = Single.getDefaultInstance().getSignature();
                        this.onChanged();
                        return this;
                    }


                    public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                        return super.setUnknownFields(unknownFields);
                    }

                    public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                        return super.mergeUnknownFields(unknownFields);
                    }


                }

                public SignatureDescriptor.Data.Single.Builder toBuilder() {
                    return this == DEFAULT_INSTANCE ? new SignatureDescriptor.Data.Single.Builder() : (new SignatureDescriptor.Data.Single.Builder()).mergeFrom(this);
                }

                public Single.Builder newBuilderForType() {
                    return newBuilder();
                }

                protected Single.Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
                    return new SignatureDescriptor.Data.Single.Builder(parent);
                }
            }

            public interface SingleOrBuilder extends MessageOrBuilder {

                int getModeValue();

                SignMode getMode();

                ByteString getSignature();
            }

            public static final class Multi extends GeneratedMessageV3 implements MultiOrBuilder {
                private static final long serialVersionUID = 0L;
                private byte memoizedIsInitialized = -1;

                public final boolean isInitialized() {
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return true;
                    } else if (isInitialized == 0) {
                        return false;
                    } else {
                        this.memoizedIsInitialized = 1;
                        return true;
                    }
                }

                public static final int BITARRAY_FIELD_NUMBER = 1;

                public void writeTo(CodedOutputStream output) throws IOException {
                    if (this.bitarray_ != null) {
                        output.writeMessage(1, this.getBitarray());
                    }

                    int i = 0;

                    for (int count = this.signatures_.size(); i < count; ++i) {
                        output.writeMessage(2, (MessageLite) this.signatures_.get(i));
                    }

                    this.unknownFields.writeTo(output);
                }

                public int getSerializedSize() {
                    int size = this.memoizedSize;
                    if (size != -1) {
                        return size;
                    } else {
                        size = 0;
                        if (this.bitarray_ != null) {
                            size += CodedOutputStream.computeMessageSize(1, this.getBitarray());
                        }

                        for (int i = 0; i < this.signatures_.size(); ++i) {
                            size += CodedOutputStream.computeMessageSize(2, (MessageLite) this.signatures_.get(i));
                        }

                        size += this.unknownFields.getSerializedSize();
                        this.memoizedSize = size;
                        return size;
                    }
                }

                private CompactBitArray bitarray_;

                public CompactBitArray getBitarray() {
                    return this.bitarray_ == null ? CompactBitArray.getDefaultInstance() : this.bitarray_;
                }

                public CompactBitArrayOrBuilder getBitarrayOrBuilder() {
                    return this.getBitarray();
                }

                public static final int SIGNATURES_FIELD_NUMBER = 2;
                private List<Data> signatures_;

                public List<Data> getSignaturesList() {
                    return this.signatures_;
                }

                public List<? extends DataOrBuilder> getSignaturesOrBuilderList() {
                    return this.signatures_;
                }

                public int getSignaturesCount() {
                    return this.signatures_.size();
                }

                public Data getSignatures(int index) {
                    return (Data) this.signatures_.get(index);
                }

                public DataOrBuilder getSignaturesOrBuilder(int index) {
                    return (DataOrBuilder) this.signatures_.get(index);
                }

                private Multi() {
                    this.signatures_ = Collections.emptyList();
                }

                protected Object newInstance(UnusedPrivateParameter unused) {
                    return new Multi();
                }

                public final UnknownFieldSet getUnknownFields() {
                    return this.unknownFields;
                }

                private Multi(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    this();
                    Objects.requireNonNull(extensionRegistry);
                    com.google.protobuf.UnknownFieldSet.Builder unknownFields_ = com.google.protobuf.UnknownFieldSet.newBuilder();
                    boolean done = false;
                    byte mutable_bitField0_ = 0;

                    try {
                        while (!done) {
                            try {
                                int tag = codedInputStream.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    case 10:
                                        CompactBitArray.Builder subBuilder = null;
                                        if (this.bitarray_ != null) {
                                            subBuilder = this.bitarray_.toBuilder();
                                        }

                                        this.bitarray_ = codedInputStream.readMessage(CompactBitArray.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(this.bitarray_);
                                            this.bitarray_ = subBuilder.buildPartial();
                                        }
                                        break;
                                    case 18:
                                        if ((mutable_bitField0_ & 1) == 0) {
                                            this.signatures_ = new ArrayList<>();
                                            mutable_bitField0_ = (byte) (mutable_bitField0_ | 1);
                                        }

                                        this.signatures_.add(codedInputStream.readMessage(Data.parser(), extensionRegistry));
                                        break;
                                    default:
                                        if (!this.parseUnknownField(codedInputStream, unknownFields_, extensionRegistry, tag)) {
                                            done = true;
                                        }
                                        break;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                throw e.setUnfinishedMessage(this);
                            } catch (IOException e) {
                                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                            }
                        }
                    } finally {
                        if ((mutable_bitField0_ & 1) != 0) {
                            this.signatures_ = Collections.unmodifiableList(this.signatures_);
                        }

                        this.unknownFields = unknownFields_.build();
                        this.makeExtensionsImmutable();
                    }

                }

                public static Descriptors.Descriptor getDescriptor() {
                    return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_Multi_descriptor;
                }

                public static Multi.Builder newBuilder() {
                    return DEFAULT_INSTANCE.toBuilder();
                }

                public static Multi.Builder newBuilder(Multi prototype) {
                    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
                }

                public boolean equals(final Object obj) {
                    if (obj == this) {
                        return true;
                    } else if (!(obj instanceof Multi)) {
                        return super.equals(obj);
                    } else {
                        SignatureDescriptor.Data.Multi other = (SignatureDescriptor.Data.Multi) obj;

                        if (this.hasBitarray() != other.hasBitarray()) {
                            return false;
                        } else if (this.hasBitarray() && !this.getBitarray().equals(other.getBitarray())) {
                            return false;
                        } else if (!this.getSignaturesList().equals(other.getSignaturesList())) {
                            return false;
                        } else {
                            return this.unknownFields.equals(other.unknownFields);
                        }
                    }
                }

                public boolean hasBitarray() {
                    return bitarray_ != null;
                }

                public int hashCode() {
                    if (this.memoizedHashCode != 0) {
                        return this.memoizedHashCode;
                    } else {
                        int hash = 779 + getDescriptor().hashCode();
                        if (this.hasBitarray()) {
                            hash = 37 * hash + 1;
                            hash = 53 * hash + this.getBitarray().hashCode();
                        }

                        if (this.getSignaturesCount() > 0) {
                            hash = 37 * hash + 2;
                            hash = 53 * hash + this.getSignaturesList().hashCode();
                        }

                        hash = 29 * hash + this.unknownFields.hashCode();
                        this.memoizedHashCode = hash;
                        return hash;
                    }
                }

                protected FieldAccessorTable internalGetFieldAccessorTable() {
                    return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_Multi_fieldAccessorTable.ensureFieldAccessorsInitialized(SignatureDescriptor.Data.Multi.class, Multi.Builder.class);
                }

                public static SignatureDescriptor.Data.Multi getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                private static final SignatureDescriptor.Data.Multi DEFAULT_INSTANCE = new SignatureDescriptor.Data.Multi();

                private static final Parser<Multi> PARSER = new AbstractParser<Multi>() {
                    public SignatureDescriptor.Data.Multi parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        return new SignatureDescriptor.Data.Multi(input, extensionRegistry);
                    }
                };

                public static SignatureDescriptor.Data.Multi parseFrom(final java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
                    return PARSER.parseFrom(data);
                }

                public static SignatureDescriptor.Data.Multi parseFrom(final java.nio.ByteBuffer data, final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                public static SignatureDescriptor.Data.Multi parseFrom(final com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
                    return PARSER.parseFrom(data);
                }

                public static SignatureDescriptor.Data.Multi parseFrom(final com.google.protobuf.ByteString data, final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                public static SignatureDescriptor.Data.Multi parseFrom(final byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
                    return PARSER.parseFrom(data);
                }

                public static SignatureDescriptor.Data.Multi parseFrom(final byte[] data, final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                public static SignatureDescriptor.Data.Multi parseFrom(final java.io.InputStream input) throws java.io.IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input);
                }

                public static SignatureDescriptor.Data.Multi parseFrom(final java.io.InputStream input, final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
                }

                public static SignatureDescriptor.Data.Multi parseDelimitedFrom(final java.io.InputStream input) throws java.io.IOException {
                    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
                }

                public static SignatureDescriptor.Data.Multi parseDelimitedFrom(final java.io.InputStream input, final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
                    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
                }

                public static SignatureDescriptor.Data.Multi parseFrom(final com.google.protobuf.CodedInputStream input) throws java.io.IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input);
                }

                public static SignatureDescriptor.Data.Multi parseFrom(final com.google.protobuf.CodedInputStream input, final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
                }

                public static com.google.protobuf.Parser<SignatureDescriptor.Data.Multi> parser() {
                    return PARSER;
                }

                public com.google.protobuf.Parser<SignatureDescriptor.Data.Multi> getParserForType() {
                    return PARSER;
                }

                public SignatureDescriptor.Data.Multi getDefaultInstanceForType() {
                    return DEFAULT_INSTANCE;
                }

                public static final class Builder extends GeneratedMessageV3.Builder<SignatureDescriptor.Data.Multi.Builder>

                        implements MultiOrBuilder {
                    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                        return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_Multi_descriptor;
                    }

                    protected FieldAccessorTable internalGetFieldAccessorTable() {
                        return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_Multi_fieldAccessorTable.ensureFieldAccessorsInitialized(SignatureDescriptor.Data.Multi.class, Builder.class);
                    }

                    private Builder() {
                        maybeForceBuilderInitialization();
                    }

                    private Builder(final GeneratedMessageV3.BuilderParent parent) {
                        super(parent);
                        maybeForceBuilderInitialization();
                    }

                    private void maybeForceBuilderInitialization() {
                        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                            getSignaturesFieldBuilder();
                        }
                    }

                    public SignatureDescriptor.Data.Multi.Builder clear() {
                        super.clear();
                        this.bitarray_ = null;
                        if (this.bitarrayBuilder_ != null) {
                            this.bitarrayBuilder_ = null;
                        }

                        if (this.signaturesBuilder_ == null) {
                            this.signatures_ = Collections.emptyList();
                            this.bitField0_ &= -2;
                        } else {
                            this.signaturesBuilder_.clear();
                        }

                        return this;
                    }

                    public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                        return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_Multi_descriptor;
                    }

                    public SignatureDescriptor.Data.Multi getDefaultInstanceForType() {
                        return Multi.getDefaultInstance();
                    }

                    public SignatureDescriptor.Data.Multi build() {
                        SignatureDescriptor.Data.Multi result = this.buildPartial();
                        if (!result.isInitialized()) {
                            throw Builder.newUninitializedMessageException(result);
                        } else {
                            return result;
                        }
                    }

                    public SignatureDescriptor.Data.Multi buildPartial() {
                        SignatureDescriptor.Data.Multi result = new SignatureDescriptor.Data.Multi(this);
                        if (this.bitarrayBuilder_ == null) {
                            result.bitarray_ = this.bitarray_;
                        } else {
                            result.bitarray_ = this.bitarrayBuilder_.build();
                        }

                        if (this.signaturesBuilder_ == null) {
                            if ((this.bitField0_ & 1) != 0) {
                                this.signatures_ = Collections.unmodifiableList(this.signatures_);
                                this.bitField0_ &= -2;
                            }

                            result.signatures_ = this.signatures_;
                        } else {
                            result.signatures_ = this.signaturesBuilder_.build();
                        }

                        this.onBuilt();
                        return result;
                    }

                    public SignatureDescriptor.Data.Multi.Builder clone() {
                        return super.clone();
                    }

                    public SignatureDescriptor.Data.Multi.Builder clearField(final com.google.protobuf.Descriptors.FieldDescriptor field) {
                        return super.clearField(field);
                    }

                    public SignatureDescriptor.Data.Multi.Builder clearOneof(final com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                        return super.clearOneof(oneof);
                    }

                    public SignatureDescriptor.Data.Multi.Builder setField(final com.google.protobuf.Descriptors.FieldDescriptor field, final Object value) {
                        return (SignatureDescriptor.Data.Multi.Builder) super.setField(field, value);
                    }

                    public SignatureDescriptor.Data.Multi.Builder addRepeatedField(final com.google.protobuf.Descriptors.FieldDescriptor field, final Object value) {
                        return (SignatureDescriptor.Data.Multi.Builder) super.addRepeatedField(field, value);
                    }

                    public SignatureDescriptor.Data.Multi.Builder mergeFrom(final Message other) {
                        if (other instanceof SignatureDescriptor.Data.Multi) {
                            return this.mergeFrom((SignatureDescriptor.Data.Multi) other);
                        } else {
                            super.mergeFrom(other);
                            return this;
                        }
                    }

                    public SignatureDescriptor.Data.Multi.Builder mergeFrom(Multi other) {
                        if (other == Multi.getDefaultInstance()) {
                            return this;
                        } else {
                            if (other.hasBitarray()) {
                                this.mergeBitarray(other.getBitarray());
                            }

                            if (this.signaturesBuilder_ == null) {
                                if (!other.signatures_.isEmpty()) {
                                    if (this.signatures_.isEmpty()) {
                                        this.signatures_ = other.signatures_;
                                        this.bitField0_ &= -2;
                                    } else {
                                        this.ensureSignaturesIsMutable();
                                        this.signatures_.addAll(other.signatures_);
                                    }

                                    this.onChanged();
                                }
                            } else if (!other.signatures_.isEmpty()) {
                                if (this.signaturesBuilder_.isEmpty()) {
                                    this.signaturesBuilder_.dispose();
                                    this.signaturesBuilder_ = null;
                                    this.signatures_ = other.signatures_;
                                    this.bitField0_ &= -2;
                                    this.signaturesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getSignaturesFieldBuilder() : null;
                                } else {
                                    this.signaturesBuilder_.addAllMessages(other.signatures_);
                                }
                            }

                            this.mergeUnknownFields(other.unknownFields);
                            this.onChanged();
                            return this;
                        }
                    }

                    public final boolean isInitialized() {
                        return true;
                    }

                    public SignatureDescriptor.Data.Multi.Builder mergeFrom(final com.google.protobuf.CodedInputStream input, final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
                        SignatureDescriptor.Data.Multi parsedMessage = null;
                        try {
                            parsedMessage = SignatureDescriptor.Data.Multi.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            parsedMessage = (SignatureDescriptor.Data.Multi) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        } finally {
                            if (parsedMessage != null) {
                                this.mergeFrom(parsedMessage);
                            }

                        }
                        return this;
                    }

                    private int bitField0_;
                    private CompactBitArray bitarray_;
                    private SingleFieldBuilderV3<CompactBitArray, CompactBitArray.Builder, CompactBitArrayOrBuilder> bitarrayBuilder_;

                    public boolean hasBitarray() {
                        return this.bitarrayBuilder_ != null || this.bitarray_ != null;
                    }

                    public CompactBitArray getBitarray() {
                        if (this.bitarrayBuilder_ == null) {
                            return this.bitarray_ == null ? CompactBitArray.getDefaultInstance() : this.bitarray_;
                        } else {
                            return this.bitarrayBuilder_.getMessage();
                        }
                    }

                    public SignatureDescriptor.Data.Multi.Builder setBitarray(final CompactBitArray value) {
                        if (this.bitarrayBuilder_ == null) {
                            Objects.requireNonNull(value);
                            this.bitarray_ = value;
                            this.onChanged();
                        } else {
                            this.bitarrayBuilder_.setMessage(value);
                        }

                        return this;
                    }

                    public SignatureDescriptor.Data.Multi.Builder setBitarray(final CompactBitArray.Builder builderForValue) {
                        if (this.bitarrayBuilder_ == null) {
                            this.bitarray_ = builderForValue.build();
                            this.onChanged();
                        } else {
                            this.bitarrayBuilder_.setMessage(builderForValue.build());
                        }

                        return this;
                    }


                    public SignatureDescriptor.Data.Multi.Builder mergeBitarray(final CompactBitArray value) {
                        if (this.bitarrayBuilder_ == null) {
                            if (this.bitarray_ != null) {
                                this.bitarray_ = CompactBitArray.newBuilder(this.bitarray_).mergeFrom(value).buildPartial();
                            } else {
                                this.bitarray_ = value;
                            }

                            this.onChanged();
                        } else {
                            this.bitarrayBuilder_.mergeFrom(value);
                        }

                        return this;
                    }

                    public SignatureDescriptor.Data.Multi.Builder clearBitarray() {
                        this.bitarray_ = null;
                        if (this.bitarrayBuilder_ == null) {
                            this.onChanged();
                        } else {
                            this.bitarrayBuilder_ = null;
                        }

                        return this;
                    }

                    public CompactBitArray.Builder getBitarrayBuilder() {
                        this.onChanged();
                        return this.getBitarrayFieldBuilder().getBuilder();
                    }

                    public CompactBitArrayOrBuilder getBitarrayOrBuilder() {
                        if (this.bitarrayBuilder_ != null) {
                            return this.bitarrayBuilder_.getMessageOrBuilder();
                        } else {
                            return this.bitarray_ == null ? CompactBitArray.getDefaultInstance() : this.bitarray_;
                        }

                    }

                    private SingleFieldBuilderV3<CompactBitArray, CompactBitArray.Builder, CompactBitArrayOrBuilder> getBitarrayFieldBuilder() {
                        if (this.bitarrayBuilder_ == null) {
                            this.bitarrayBuilder_ = new SingleFieldBuilderV3<>(this.getBitarray(), this.getParentForChildren(), this.isClean());
                            this.bitarray_ = null;
                        }

                        return this.bitarrayBuilder_;
                    }

                    private List<Data> signatures_ = Collections.emptyList();

                    private void ensureSignaturesIsMutable() {
                        if ((this.bitField0_ & 1) == 0) {
                            this.signatures_ = new ArrayList<>(this.signatures_);
                            this.bitField0_ |= 1;
                        }

                    }

                    private RepeatedFieldBuilderV3<Data, Data.Builder, DataOrBuilder> signaturesBuilder_;

                    public List<Data> getSignaturesList() {
                        if (this.signaturesBuilder_ == null) {
                            return Collections.unmodifiableList(this.signatures_);
                        } else {
                            return this.signaturesBuilder_.getMessageList();
                        }
                    }

                    public int getSignaturesCount() {
                        if (this.signaturesBuilder_ == null) {
                            return this.signatures_.size();
                        } else {
                            return this.signaturesBuilder_.getCount();
                        }

                    }

                    public Data getSignatures(final int index) {
                        if (this.signaturesBuilder_ == null) {
                            return (Data) this.signatures_.get(index);
                        } else {
                            return (Data) this.signaturesBuilder_.getMessage(index);
                        }

                    }

                    public SignatureDescriptor.Data.Multi.Builder setSignatures(final int index, final Data value) {
                        if (this.signaturesBuilder_ == null) {
                            Objects.requireNonNull(value);
                            this.ensureSignaturesIsMutable();
                            this.signatures_.set(index, value);
                            this.onChanged();
                        } else {
                            this.signaturesBuilder_.setMessage(index, value);
                        }

                        return this;
                    }

                    public SignatureDescriptor.Data.Multi.Builder setSignatures(final int index, final SignatureDescriptor.Data.Builder builderForValue) {
                        if (this.signaturesBuilder_ == null) {
                            this.ensureSignaturesIsMutable();
                            this.signatures_.set(index, builderForValue.build());
                            this.onChanged();
                        } else {
                            this.signaturesBuilder_.setMessage(index, builderForValue.build());
                        }

                        return this;
                    }

                    public SignatureDescriptor.Data.Multi.Builder addSignatures(final SignatureDescriptor.Data value) {
                        if (this.signaturesBuilder_ == null) {
                            Objects.requireNonNull(value);
                            this.ensureSignaturesIsMutable();
                            this.signatures_.add(value);
                            this.onChanged();
                        } else {
                            this.signaturesBuilder_.addMessage(value);
                        }

                        return this;
                    }

                    public SignatureDescriptor.Data.Multi.Builder addSignatures(final int index, final SignatureDescriptor.Data value) {
                        if (this.signaturesBuilder_ == null) {
                            Objects.requireNonNull(value);
                            this.ensureSignaturesIsMutable();
                            this.signatures_.add(index, value);
                            this.onChanged();
                        } else {
                            this.signaturesBuilder_.addMessage(index, value);
                        }

                        return this;
                    }

                    public SignatureDescriptor.Data.Multi.Builder addSignatures(final SignatureDescriptor.Data.Builder builderForValue) {
                        if (this.signaturesBuilder_ == null) {
                            this.ensureSignaturesIsMutable();
                            this.signatures_.add(builderForValue.build());
                            this.onChanged();
                        } else {
                            this.signaturesBuilder_.addMessage(builderForValue.build());
                        }

                        return this;
                    }

                    public SignatureDescriptor.Data.Multi.Builder addSignatures(final int index, final SignatureDescriptor.Data.Builder builderForValue) {

                        if (this.signaturesBuilder_ == null) {
                            this.ensureSignaturesIsMutable();
                            this.signatures_.add(index, builderForValue.build());
                            this.onChanged();
                        } else {
                            this.signaturesBuilder_.addMessage(index, builderForValue.build());
                        }

                        return this;
                    }

                    public SignatureDescriptor.Data.Multi.Builder addAllSignatures(final Iterable<? extends SignatureDescriptor.Data> values) {
                        if (this.signaturesBuilder_ == null) {
                            this.ensureSignaturesIsMutable();
                            AbstractMessageLite.Builder.addAll(values, this.signatures_);
                            this.onChanged();
                        } else {
                            this.signaturesBuilder_.addAllMessages(values);
                        }

                        return this;
                    }

                    public SignatureDescriptor.Data.Multi.Builder clearSignatures() {
                        if (this.signaturesBuilder_ == null) {
                            this.signatures_ = Collections.emptyList();
                            this.bitField0_ &= -2;
                            this.onChanged();
                        } else {
                            this.signaturesBuilder_.clear();
                        }

                        return this;
                    }

                    public SignatureDescriptor.Data.Multi.Builder removeSignatures(final int index) {
                        if (this.signaturesBuilder_ == null) {
                            this.ensureSignaturesIsMutable();
                            this.signatures_.remove(index);
                            this.onChanged();
                        } else {
                            this.signaturesBuilder_.remove(index);
                        }

                        return this;
                    }

                    public SignatureDescriptor.Data.Builder getSignaturesBuilder(final int index) {
                        return (SignatureDescriptor.Data.Builder) this.getSignaturesFieldBuilder().getBuilder(index);
                    }

                    public DataOrBuilder getSignaturesOrBuilder(final int index) {
                        if (this.signaturesBuilder_ == null) {
                            return (DataOrBuilder) this.signatures_.get(index);
                        } else {
                            return this.signaturesBuilder_.getMessageOrBuilder(index);
                        }

                    }

                    public List<? extends DataOrBuilder> getSignaturesOrBuilderList() {
                        if (this.signaturesBuilder_ != null) {
                            return this.signaturesBuilder_.getMessageOrBuilderList();
                        } else {
                            return Collections.unmodifiableList(this.signatures_);
                        }

                    }

                    public SignatureDescriptor.Data.Builder addSignaturesBuilder() {
                        return (SignatureDescriptor.Data.Builder) this.getSignaturesFieldBuilder().addBuilder(SignatureDescriptor.Data.getDefaultInstance());
                    }

                    public SignatureDescriptor.Data.Builder addSignaturesBuilder(final int index) {
                        return (SignatureDescriptor.Data.Builder) this.getSignaturesFieldBuilder().addBuilder(index, SignatureDescriptor.Data.getDefaultInstance());
                    }

                    public List<SignatureDescriptor.Data.Builder> getSignaturesBuilderList() {
                        return this.getSignaturesFieldBuilder().getBuilderList();
                    }

                    private RepeatedFieldBuilderV3<SignatureDescriptor.Data, SignatureDescriptor.Data.Builder, SignatureDescriptor.DataOrBuilder> getSignaturesFieldBuilder() {
                        if (this.signaturesBuilder_ == null) {
                            this.signaturesBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<>(this.signatures_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                            this.signatures_ = null;
                        }

                        return this.signaturesBuilder_;
                    }

                    public SignatureDescriptor.Data.Multi.Builder setRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, final int index, final Object value) {
                        return (SignatureDescriptor.Data.Multi.Builder) super.setRepeatedField(field, index, value);
                    }

                    public final SignatureDescriptor.Data.Multi.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                        return super.setUnknownFields(unknownFields);
                    }

                    public final SignatureDescriptor.Data.Multi.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                        return super.mergeUnknownFields(unknownFields);
                    }
                }

                private Multi(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
                    super(builder);
                    this.memoizedIsInitialized = -1;
                }

                public Multi.Builder toBuilder() {
                    return this == Multi.DEFAULT_INSTANCE ? new Multi.Builder() : (new Multi.Builder()).mergeFrom(this);
                }

                public Multi.Builder newBuilderForType() {
                    return newBuilder();
                }

                protected Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
                    return new Builder(parent);
                }
            }

            public interface MultiOrBuilder extends MessageOrBuilder {

                boolean hasBitarray();

                CompactBitArray getBitarray();

                CompactBitArrayOrBuilder getBitarrayOrBuilder();

                List<SignatureDescriptor.Data> getSignaturesList();

                Data getSignatures(int index);

                int getSignaturesCount();

                List<? extends DataOrBuilder> getSignaturesOrBuilderList();

                DataOrBuilder getSignaturesOrBuilder(int index);
            }

            public static Data getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public Parser<Data> getParserForType() {
                return PARSER;
            }

            public Data getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            private byte memoizedIsInitialized = -1;

            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }

                this.memoizedIsInitialized = 1;
                return true;
            }

            public static final int SINGLE_FIELD_NUMBER = 1;

            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }

                size = 0;
                if (this.sumCase_ == 1) {
                    size += CodedOutputStream.computeMessageSize(1, (Single) sum_);
                }
                if (this.sumCase_ == 2) {
                    size += CodedOutputStream.computeMessageSize(2, (Multi) sum_);
                }
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }

            public boolean hasSingle() {
                return sumCase_ == 1;
            }

            public Single getSingle() {
                return sumCase_ == 1 ? (Single) sum_ : Single.getDefaultInstance();
            }

            public SingleOrBuilder getSingleOrBuilder() {
                return sumCase_ == 1 ? (Single) sum_ : Single.getDefaultInstance();
            }

            public static final int MULTI_FIELD_NUMBER = 2;

            public SumCase getSumCase() {
                return SumCase.forNumber(sumCase_);
            }

            public boolean hasMulti() {
                return sumCase_ == 2;
            }

            public Multi getMulti() {
                return sumCase_ == 2 ? (Multi) sum_ : Multi.getDefaultInstance();
            }

            public MultiOrBuilder getMultiOrBuilder() {
                return sumCase_ == 2 ? (Multi) sum_ : Multi.getDefaultInstance();
            }

            public int hashCode() {
                if (this.memoizedHashCode != 0) {
                    return this.memoizedHashCode;
                } else {
                    int hashCode = 779 + getDescriptor().hashCode();
                    switch (sumCase_) {
                        case 1:
                            hashCode = 37 * hashCode + 1;
                            hashCode = 53 * hashCode + this.getSingle().hashCode();
                            break;
                        case 2:
                            hashCode = 37 * hashCode + 2;
                            hashCode = 53 * hashCode + this.getMulti().hashCode();
                            break;
                        default:
                            break;
                    }
                    hashCode = 29 * hashCode + this.unknownFields.hashCode();
                    this.memoizedHashCode = hashCode;
                    return hashCode;
                }
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_fieldAccessorTable.ensureFieldAccessorsInitialized(Data.class, Builder.class);
            }

            protected Object newInstance(final UnusedPrivateParameter unused) {
                return new Data();
            }

            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            private Data(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                Objects.requireNonNull(extensionRegistry);

                UnknownFieldSet.Builder unknownFields_ = UnknownFieldSet.newBuilder();
                boolean done = false;
                try {
                    while (!done) {
                        try {
                            int tag = codedInputStream.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;

                                case 10:
                                    Single.Builder singleSubBuilder = null;
                                    if (this.sumCase_ == 1) {
                                        singleSubBuilder = ((Single) this.sum_).toBuilder();
                                    }

                                    this.sum_ = codedInputStream.readMessage(Single.parser(), extensionRegistry);
                                    if (singleSubBuilder != null) {
                                        singleSubBuilder.mergeFrom((Single) this.sum_);
                                        this.sum_ = singleSubBuilder.buildPartial();
                                    }

                                    this.sumCase_ = 1;
                                    break;
                                case 18:
                                    Multi.Builder multiSubBuilder = null;
                                    if (this.sumCase_ == 2) {
                                        multiSubBuilder = ((Multi) this.sum_).toBuilder();
                                    }

                                    this.sum_ = codedInputStream.readMessage(Multi.parser(), extensionRegistry);
                                    if (multiSubBuilder != null) {
                                        multiSubBuilder.mergeFrom((Multi) this.sum_);
                                        this.sum_ = multiSubBuilder.buildPartial();
                                    }

                                    this.sumCase_ = 2;
                                    break;
                                default:
                                    if (!this.parseUnknownField(codedInputStream, unknownFields_, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                            throw invalidProtocolBufferException.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                        }
                    }
                } finally {
                    this.unknownFields = unknownFields_.build();
                    this.makeExtensionsImmutable();
                }
            }

            public static final Parser<Data> parser() {
                return PARSER;
            }

            public static Data parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Data parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Data parseFrom(final ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Data parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Data parseFrom(final byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Data parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Data parseFrom(final InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Data parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static Data parseDelimitedFrom(final InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static Data parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static Data parseFrom(final CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Data parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            private Data(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.sumCase_ = 0;
                this.memoizedIsInitialized = -1;
            }

            public void writeTo(CodedOutputStream output) throws IOException {
                if (this.sumCase_ == 1) {
                    output.writeMessage(1, (Single) this.sum_);
                }
                if (this.sumCase_ == 2) {
                    output.writeMessage(2, (Multi) this.sum_);
                }

                this.unknownFields.writeTo(output);
            }

            public Data.Builder toBuilder() {
                return this == Data.DEFAULT_INSTANCE ? new Data.Builder() : (new Data.Builder()).mergeFrom(this);
            }

            public Data.Builder newBuilderForType() {
                return newBuilder();
            }

            protected Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            public static enum SumCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
                SINGLE(1),
                MULTI(2),
                SUM_NOT_SET(0);

                private final int value;

                private SumCase(int value) {
                    this.value = value;
                }

                @Deprecated
                public static SumCase valueOf(int value) {
                    return forNumber(value);
                }

                public static SumCase forNumber(int value) {
                    switch (value) {
                        case 0:
                            return SUM_NOT_SET;
                        case 1:
                            return SINGLE;
                        case 2:
                            return MULTI;
                        default:
                            return null;
                    }
                }

                public int getNumber() {
                    return this.value;
                }
            }

            public static final class Builder extends GeneratedMessageV3.Builder<Data.Builder> implements DataOrBuilder {
                private SingleFieldBuilderV3<Single, Single.Builder, SingleOrBuilder> singleBuilder_;
                private int sumCase_ = 0;
                private Object sum_;

                private SingleFieldBuilderV3<Multi, Multi.Builder, MultiOrBuilder> multiBuilder_;

                public static final Descriptors.Descriptor getDescriptor() {
                    return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_descriptor;
                }

                public final boolean isInitialized() {
                    return true;
                }

                public Descriptors.Descriptor getDescriptorForType() {
                    return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_descriptor;
                }

                public Data.Builder setSingle(final Single.Builder builderForValue) {
                    if (this.singleBuilder_ == null) {
                        this.sum_ = builderForValue.build();
                        this.onChanged();
                    } else {
                        this.singleBuilder_.setMessage(builderForValue.build());
                    }

                    this.sumCase_ = 1;
                    return this;
                }

                public Data.Builder mergeSingle(final Single value) {
                    if (this.singleBuilder_ == null) {
                        if (this.sumCase_ == 1 && this.sum_ != SignatureDescriptor.Data.Single.getDefaultInstance()) {
                            this.sum_ = Single.newBuilder((Single) this.sum_).mergeFrom(value).buildPartial();
                        } else {
                            this.sum_ = value;
                        }

                        this.onChanged();
                    } else {
                        if (this.sumCase_ == 1) {
                            this.singleBuilder_.mergeFrom(value);
                        } else {
                            this.singleBuilder_.setMessage(value);
                        }
                    }

                    this.sumCase_ = 1;
                    return this;
                }

                public Data.Builder mergeFrom(final Message other) {
                    if (other instanceof Data) {
                        return this.mergeFrom((Data) other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }


                public Data.Builder mergeFrom(Data other) {
                    if (other == Signing.SignatureDescriptor.Data.getDefaultInstance()) {
                        return this;
                    } else {
                        switch (other.getSumCase()) {
                            case SINGLE:
                                this.mergeSingle(other.getSingle());
                                break;
                            case MULTI:
                                this.mergeMulti(other.getMulti());
                        }

                        this.mergeUnknownFields(other.unknownFields);
                        this.onChanged();
                        return this;
                    }
                }

                public Data.Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                    Data parsedMessage = null;
                    try {
                        parsedMessage = Data.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (Data) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            this.mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                private Builder() {
                    this.maybeForceBuilderInitialization();
                }

                private Builder(final GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    this.maybeForceBuilderInitialization();
                }

                public Data getDefaultInstanceForType() {
                    return Data.getDefaultInstance();
                }

                private void maybeForceBuilderInitialization() {
                }

                public SumCase getSumCase() {
                    return Data.SumCase.forNumber(this.sumCase_);
                }

                public Data.Builder clearSum() {
                    this.sumCase_ = 0;
                    this.sum_ = null;
                    this.onChanged();
                    return this;
                }

                protected FieldAccessorTable internalGetFieldAccessorTable() {
                    return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptor_Data_fieldAccessorTable.ensureFieldAccessorsInitialized(Data.class, Data.Builder.class);
                }

                public Data.Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                    return (Data.Builder) super.setField(field, value);
                }

                public Data.Builder clearField(final Descriptors.FieldDescriptor field) {
                    return (Data.Builder) super.clearField(field);
                }

                public Data.Builder clone() {
                    return (Data.Builder) super.clone();
                }

                public Data build() {
                    Data result = this.buildPartial();
                    if (!result.isInitialized()) {
                        throw Builder.newUninitializedMessageException(result);
                    } else {
                        return result;
                    }
                }

                public Data.Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                    return (Data.Builder) super.addRepeatedField(field, value);
                }

                public Data buildPartial() {
                    Data result = new Data(this);
                    if (this.sumCase_ == 1) {
                        if (this.singleBuilder_ == null) {
                            result.sum_ = this.sum_;
                        } else {
                            result.sum_ = this.singleBuilder_.build();
                        }
                    }

                    if (this.sumCase_ == 2) {
                        if (this.multiBuilder_ == null) {
                            result.sum_ = this.sum_;
                        } else {
                            result.sum_ = this.multiBuilder_.build();
                        }
                    }

                    result.sumCase_ = this.sumCase_;
                    this.onBuilt();
                    return result;
                }

                public boolean hasSingle() {
                    return this.sumCase_ == 1;
                }

                public Single getSingle() {
                    if (this.singleBuilder_ == null) {
                        return this.sumCase_ == 1 ? (Single) this.sum_ : Single.getDefaultInstance();
                    } else {
                        return this.sumCase_ == 1 ? this.singleBuilder_.getMessage() : Single.getDefaultInstance();
                    }
                }

                public Data.Builder setSingle(final Single value) {
                    if (this.singleBuilder_ == null) {
                        Objects.requireNonNull(value);

                        this.sum_ = value;
                        this.onChanged();
                    } else {
                        this.singleBuilder_.setMessage(value);
                    }

                    this.sumCase_ = 1;
                    return this;
                }

                public Data.Builder clearSingle() {
                    if (this.singleBuilder_ == null) {
                        if (this.sumCase_ == 1) {
                            this.sumCase_ = 0;
                            this.sum_ = null;
                            this.onChanged();
                        }
                    } else {
                        if (this.sumCase_ == 1) {
                            this.sumCase_ = 0;
                            this.sum_ = null;
                        }

                        this.singleBuilder_.clear();
                    }

                    return this;
                }

                public Single.Builder getSingleBuilder() {
                    return this.getSingleFieldBuilder().getBuilder();
                }

                public SingleOrBuilder getSingleOrBuilder() {
                    if (this.sumCase_ == 1 && this.singleBuilder_ != null) {
                        return this.singleBuilder_.getMessageOrBuilder();
                    } else {
                        return this.sumCase_ == 1 ? (Single) this.sum_ : SignatureDescriptor.Data.Single.getDefaultInstance();
                    }
                }

                private SingleFieldBuilderV3<Single, Single.Builder, SingleOrBuilder> getSingleFieldBuilder() {
                    if (this.singleBuilder_ == null) {
                        if (this.sumCase_ != 1) {
                            this.sum_ = SignatureDescriptor.Data.Single.getDefaultInstance();
                        }

                        this.singleBuilder_ = new SingleFieldBuilderV3<>((Single) this.sum_, this.getParentForChildren(), this.isClean());
                        this.sum_ = null;
                    }

                    this.sumCase_ = 1;
                    this.onChanged();
                    return this.singleBuilder_;
                }

                public boolean hasMulti() {
                    return this.sumCase_ == 2;
                }

                public Multi getMulti() {
                    if (this.multiBuilder_ == null) {
                        return this.sumCase_ == 2 ? (Multi) this.sum_ : Multi.getDefaultInstance();
                    } else {
                        return this.sumCase_ == 2 ? this.multiBuilder_.getMessage() : Multi.getDefaultInstance();
                    }
                }

                public Data.Builder clearMulti() {
                    if (this.multiBuilder_ == null) {
                        if (this.sumCase_ == 2) {
                            this.sumCase_ = 0;
                            this.sum_ = null;
                            this.onChanged();
                        }
                    } else {
                        if (this.sumCase_ == 2) {
                            this.sumCase_ = 0;
                            this.sum_ = null;
                        }

                        this.multiBuilder_.clear();
                    }

                    return this;
                }

                public Data.Builder setMulti(final Multi value) {
                    if (this.multiBuilder_ == null) {
                        Objects.requireNonNull(value);

                        this.sum_ = value;
                        this.onChanged();
                    } else {
                        this.multiBuilder_.setMessage(value);
                    }

                    this.sumCase_ = 2;
                    return this;
                }

                public Data.Builder clear() {
                    super.clear();
                    this.sumCase_ = 0;
                    this.sum_ = null;
                    return this;
                }

                public Data.Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                    return (Data.Builder) super.setRepeatedField(field, index, value);
                }

                public Data.Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                    return (Data.Builder) super.clearOneof(oneof);
                }

                public Data.Builder setMulti(final Multi.Builder builderForValue) {
                    if (this.multiBuilder_ == null) {
                        this.sum_ = builderForValue.build();
                        this.onChanged();
                    } else {
                        this.multiBuilder_.setMessage(builderForValue.build());
                    }

                    this.sumCase_ = 2;
                    return this;
                }

                public Data.Builder mergeMulti(final Multi value) {
                    if (this.multiBuilder_ == null) {
                        if (this.sumCase_ == 2 && this.sum_ != Multi.getDefaultInstance()) {
                            this.sum_ = Multi.newBuilder((Multi) this.sum_).mergeFrom(value).buildPartial();
                        } else {
                            this.sum_ = value;
                        }

                        this.onChanged();
                    } else {
                        if (this.sumCase_ == 2) {
                            this.multiBuilder_.mergeFrom(value);
                        } else {
                            this.multiBuilder_.setMessage(value);
                        }
                    }

                    this.sumCase_ = 2;
                    return this;
                }

                public Multi.Builder getMultiBuilder() {
                    return this.getMultiFieldBuilder().getBuilder();
                }

                public MultiOrBuilder getMultiOrBuilder() {
                    if (this.sumCase_ == 2 && this.multiBuilder_ != null) {
                        return this.multiBuilder_.getMessageOrBuilder();
                    } else {
                        return this.sumCase_ == 2 ? (Multi) this.sum_ : Multi.getDefaultInstance();
                    }

                }

                private SingleFieldBuilderV3<Multi, Multi.Builder, MultiOrBuilder> getMultiFieldBuilder() {
                    if (this.multiBuilder_ == null) {
                        if (this.sumCase_ != 2) {
                            this.sum_ = SignatureDescriptor.Data.Multi.getDefaultInstance();
                        }

                        this.multiBuilder_ = new SingleFieldBuilderV3<>((Multi) this.sum_, this.getParentForChildren(), this.isClean());
                        this.sum_ = null;
                    }

                    this.sumCase_ = 2;
                    this.onChanged();
                    return this.multiBuilder_;
                }

                public final Data.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                    return (Data.Builder) super.setUnknownFields(unknownFields);
                }

                public final Data.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                    return (Data.Builder) super.mergeUnknownFields(unknownFields);
                }
            }
        }

        public interface DataOrBuilder extends MessageOrBuilder {

            boolean hasSingle();

            Data.Single getSingle();

            Data.SingleOrBuilder getSingleOrBuilder();

            boolean hasMulti();

            Data.Multi getMulti();

            Data.MultiOrBuilder getMultiOrBuilder();

            Data.SumCase getSumCase();
        }
    }

    public interface SignatureDescriptorOrBuilder extends MessageOrBuilder {
        boolean hasPublicKey();

        Any getPublicKey();

        AnyOrBuilder getPublicKeyOrBuilder();

        boolean hasData();

        SignatureDescriptor.Data getData();

        SignatureDescriptor.DataOrBuilder getDataOrBuilder();

        long getSequence();
    }

    public static final class SignatureDescriptors extends GeneratedMessageV3 implements SignatureDescriptorsOrBuilder {
        public static final int SIGNATURES_FIELD_NUMBER = 1;
        private List<SignatureDescriptor> signatures_;
        private static final long serialVersionUID = 0L;

        private SignatureDescriptors() {
            this.signatures_ = Collections.emptyList();
        }

        protected Object newInstance(UnusedPrivateParameter unusedPrivateParameter) {
            return new SignatureDescriptors();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private SignatureDescriptors(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields_ = UnknownFieldSet.newBuilder();
            boolean done = false;
            byte mutable_bitField0_ = 0;

            try {
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                if ((mutable_bitField0_ & 1) == 0) {
                                    this.signatures_ = new ArrayList<SignatureDescriptor>();
                                    mutable_bitField0_ |= 1;
                                }

                                this.signatures_.add(input.readMessage(SignatureDescriptor.parser(), extensionRegistry));
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields_, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                    }
                }
            } finally {
                if ((mutable_bitField0_ & 1) != 0) {
                    this.signatures_ = Collections.unmodifiableList(this.signatures_);
                }

                this.unknownFields = unknownFields_.build();
                this.makeExtensionsImmutable();
            }

        }

        public static Descriptors.Descriptor getDescriptor() {
            return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptors_descriptor;
        }

        public static SignatureDescriptors.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static SignatureDescriptors.Builder newBuilder(SignatureDescriptors prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }


        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof SignatureDescriptors)) {
                return super.equals(obj);
            } else {
                SignatureDescriptors other = (SignatureDescriptors) obj;

                if (!this.getSignaturesList().equals(other.getSignaturesList())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (this.getSignaturesCount() > 0) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getSignaturesList().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptors_fieldAccessorTable.ensureFieldAccessorsInitialized(SignatureDescriptors.class, Builder.class);
        }

        public static SignatureDescriptors getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final SignatureDescriptors DEFAULT_INSTANCE = new SignatureDescriptors();

        private static final Parser<SignatureDescriptors> PARSER = new AbstractParser<SignatureDescriptors>() {
            public SignatureDescriptors parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SignatureDescriptors(input, extensionRegistry);
            }
        };

        public static SignatureDescriptors parseFrom(final java.nio.ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SignatureDescriptors parseFrom(final java.nio.ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SignatureDescriptors parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SignatureDescriptors parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SignatureDescriptors parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SignatureDescriptors parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SignatureDescriptors parseFrom(final java.io.InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SignatureDescriptors parseFrom(final java.io.InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SignatureDescriptors parseDelimitedFrom(final java.io.InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SignatureDescriptors parseDelimitedFrom(final java.io.InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SignatureDescriptors parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SignatureDescriptors parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Parser<SignatureDescriptors> parser() {
            return PARSER;
        }

        public Parser<SignatureDescriptors> getParserForType() {
            return PARSER;
        }

        public SignatureDescriptors getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<SignatureDescriptors.Builder> implements SignatureDescriptorsOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptors_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptors_fieldAccessorTable.ensureFieldAccessorsInitialized(SignatureDescriptors.class, Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getSignaturesFieldBuilder();
                }

            }

            public Builder clear() {
                super.clear();
                if (this.signaturesBuilder_ == null) {
                    this.signatures_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.signaturesBuilder_.clear();
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Signing.internal_static_cosmos_tx_signing_v1beta1_SignatureDescriptors_descriptor;
            }

            public SignatureDescriptors getDefaultInstanceForType() {
                return SignatureDescriptors.getDefaultInstance();
            }

            public SignatureDescriptors build() {
                SignatureDescriptors result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public SignatureDescriptors buildPartial() {
                SignatureDescriptors result = new SignatureDescriptors(this);
                if (this.signaturesBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.signatures_ = Collections.unmodifiableList(this.signatures_);
                        this.bitField0_ &= -2;
                    }

                    result.signatures_ = this.signatures_;
                } else {
                    result.signatures_ = this.signaturesBuilder_.build();
                }

                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder clearField(final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.setField(field, value);
            }

            public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(final Message other) {
                if (other instanceof SignatureDescriptors) {
                    return this.mergeFrom((SignatureDescriptors) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(SignatureDescriptors other) {
                if (other == Signing.SignatureDescriptors.getDefaultInstance()) {
                    return this;
                } else {
                    if (this.signaturesBuilder_ == null) {
                        if (!other.signatures_.isEmpty()) {
                            if (this.signatures_.isEmpty()) {
                                this.signatures_ = other.signatures_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureSignaturesIsMutable();
                                this.signatures_.addAll(other.signatures_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.signatures_.isEmpty()) {
                        if (this.signaturesBuilder_.isEmpty()) {
                            this.signaturesBuilder_.dispose();
                            this.signaturesBuilder_ = null;
                            this.signatures_ = other.signatures_;
                            this.bitField0_ &= -2;
                            this.signaturesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getSignaturesFieldBuilder() : null;
                        } else {
                            this.signaturesBuilder_.addAllMessages(other.signatures_);
                        }
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                SignatureDescriptors parsedMessage = null;
                try {
                    parsedMessage = SignatureDescriptors.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SignatureDescriptors) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom((SignatureDescriptors) parsedMessage);
                    }

                }
                return this;
            }

            private int bitField0_;
            private List<SignatureDescriptor> signatures_ = Collections.emptyList();

            private void ensureSignaturesIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.signatures_ = new ArrayList<>(this.signatures_);
                    this.bitField0_ |= 1;
                }

            }

            private RepeatedFieldBuilderV3<SignatureDescriptor, SignatureDescriptor.Builder, SignatureDescriptorOrBuilder> signaturesBuilder_;

            public List<SignatureDescriptor> getSignaturesList() {
                if (this.signaturesBuilder_ == null) {
                    return Collections.unmodifiableList(this.signatures_);
                } else {
                    return this.signaturesBuilder_.getMessageList();
                }
            }

            public int getSignaturesCount() {
                if (this.signaturesBuilder_ == null) {
                    return this.signatures_.size();
                } else {
                    return this.signaturesBuilder_.getCount();
                }

            }

            public SignatureDescriptor getSignatures(final int index) {
                if (this.signaturesBuilder_ == null) {
                    return (SignatureDescriptor) this.signatures_.get(index);
                } else {
                    return (SignatureDescriptor) this.signaturesBuilder_.getMessage(index);
                }

            }

            public SignatureDescriptors.Builder setSignatures(final int index, final SignatureDescriptor value) {
                if (this.signaturesBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.ensureSignaturesIsMutable();
                    this.signatures_.set(index, value);
                    this.onChanged();
                } else {
                    this.signaturesBuilder_.setMessage(index, value);
                }

                return this;
            }

            public SignatureDescriptors.Builder setSignatures(final int index, final SignatureDescriptor.Builder builderForValue) {
                if (this.signaturesBuilder_ == null) {
                    this.ensureSignaturesIsMutable();
                    this.signatures_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.signaturesBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public SignatureDescriptors.Builder addSignatures(final SignatureDescriptor value) {
                if (this.signaturesBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.ensureSignaturesIsMutable();
                    this.signatures_.add(value);
                    this.onChanged();
                } else {
                    this.signaturesBuilder_.addMessage(value);
                }

                return this;
            }

            public SignatureDescriptors.Builder addSignatures(final int index, final SignatureDescriptor value) {
                if (this.signaturesBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.ensureSignaturesIsMutable();
                    this.signatures_.add(index, value);
                    this.onChanged();
                } else {
                    this.signaturesBuilder_.addMessage(index, value);
                }

                return this;
            }

            public SignatureDescriptors.Builder addSignatures(final SignatureDescriptor.Builder builderForValue) {
                if (this.signaturesBuilder_ == null) {
                    this.ensureSignaturesIsMutable();
                    this.signatures_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.signaturesBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public SignatureDescriptors.Builder addSignatures(final int index, final SignatureDescriptor.Builder builderForValue) {

                if (this.signaturesBuilder_ == null) {
                    this.ensureSignaturesIsMutable();
                    this.signatures_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.signaturesBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public SignatureDescriptors.Builder addAllSignatures(final Iterable<? extends SignatureDescriptor> values) {
                if (this.signaturesBuilder_ == null) {
                    this.ensureSignaturesIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.signatures_);
                    this.onChanged();
                } else {
                    this.signaturesBuilder_.addAllMessages(values);
                }

                return this;
            }

            public SignatureDescriptors.Builder clearSignatures() {
                if (this.signaturesBuilder_ == null) {
                    this.signatures_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.signaturesBuilder_.clear();
                }

                return this;
            }

            public SignatureDescriptors.Builder removeSignatures(final int index) {
                if (this.signaturesBuilder_ == null) {
                    this.ensureSignaturesIsMutable();
                    this.signatures_.remove(index);
                    this.onChanged();
                } else {
                    this.signaturesBuilder_.remove(index);
                }

                return this;
            }

            public SignatureDescriptor.Builder getSignaturesBuilder(final int index) {
                return (SignatureDescriptor.Builder) this.getSignaturesFieldBuilder().getBuilder(index);
            }

            public SignatureDescriptorOrBuilder getSignaturesOrBuilder(final int index) {
                if (this.signaturesBuilder_ == null) {
                    return (SignatureDescriptorOrBuilder) this.signatures_.get(index);
                } else {
                    return this.signaturesBuilder_.getMessageOrBuilder(index);
                }

            }

            public List<? extends SignatureDescriptorOrBuilder> getSignaturesOrBuilderList() {
                if (this.signaturesBuilder_ != null) {
                    return this.signaturesBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(this.signatures_);
                }

            }

            public SignatureDescriptor.Builder addSignaturesBuilder() {
                return (SignatureDescriptor.Builder) this.getSignaturesFieldBuilder().addBuilder(SignatureDescriptor.getDefaultInstance());
            }

            public SignatureDescriptor.Builder addSignaturesBuilder(final int index) {
                return (SignatureDescriptor.Builder) this.getSignaturesFieldBuilder().addBuilder(index, SignatureDescriptor.getDefaultInstance());
            }

            public List<SignatureDescriptor.Builder> getSignaturesBuilderList() {
                return this.getSignaturesFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<SignatureDescriptor, SignatureDescriptor.Builder, SignatureDescriptorOrBuilder> getSignaturesFieldBuilder() {
                if (this.signaturesBuilder_ == null) {
                    this.signaturesBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<>(this.signatures_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                    this.signatures_ = null;
                }

                return this.signaturesBuilder_;
            }

            public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        public void writeTo(final CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.signatures_.size(); ++i) {
                output.writeMessage('\u0001', (MessageLite) this.signatures_.get(i));
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                for (int i = 0; i < this.signatures_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize('\u0001', (MessageLite) this.signatures_.get(i));
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        private SignatureDescriptors(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public List<SignatureDescriptor> getSignaturesList() {
            return this.signatures_;
        }

        public List<? extends SignatureDescriptorOrBuilder> getSignaturesOrBuilderList() {
            return this.signatures_;
        }

        public int getSignaturesCount() {
            return this.signatures_.size();
        }

        public SignatureDescriptor getSignatures(int index) {
            return (SignatureDescriptor) this.signatures_.get(index);
        }

        public SignatureDescriptorOrBuilder getSignaturesOrBuilder(int index) {
            return (SignatureDescriptorOrBuilder) this.signatures_.get(index);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        protected Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }


    }

    public interface SignatureDescriptorsOrBuilder extends MessageOrBuilder {

        List<SignatureDescriptor> getSignaturesList();

        SignatureDescriptor getSignatures(int index);

        int getSignaturesCount();

        List<? extends SignatureDescriptorOrBuilder> getSignaturesOrBuilderList();

        SignatureDescriptorOrBuilder getSignaturesOrBuilder(int index);
    }



    public static enum SignMode implements ProtocolMessageEnum {
        SIGN_MODE_UNSPECIFIED(0),
        SIGN_MODE_DIRECT(1),
        SIGN_MODE_TEXTUAL(2),
        SIGN_MODE_LEGACY_AMINO_JSON(127),
        UNRECOGNIZED(-1);

        public static final int SIGN_MODE_UNSPECIFIED_VALUE = 0;
        public static final int SIGN_MODE_DIRECT_VALUE = 1;
        public static final int SIGN_MODE_TEXTUAL_VALUE = 2;
        public static final int SIGN_MODE_LEGACY_AMINO_JSON_VALUE = 127;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static SignMode valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static SignMode forNumber(int value) {
            switch (value) {
                case 0:
                    return SIGN_MODE_UNSPECIFIED;
                case 1:
                    return SIGN_MODE_DIRECT;
                case 2:
                    return SIGN_MODE_TEXTUAL;
                case 127:
                    return SIGN_MODE_LEGACY_AMINO_JSON;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<SignMode>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                SignMode> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<SignMode>() {
                    @Override
                    public SignMode findValueByNumber(int number) {
                        return SignMode.forNumber(number);
                    }
                };

        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }

        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            return Signing.getDescriptor().getEnumTypes().get(0);
        }

        private static final SignMode[] VALUES = values();

        public static SignMode valueOf(final Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        private final int value;

        private SignMode(int value) {
            this.value = value;
        }
    }


}
