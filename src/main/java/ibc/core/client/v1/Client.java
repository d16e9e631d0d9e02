package ibc.core.client.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;
import com.google.protobuf.AnyProto;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.GoGoProtos;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Client {
    private Client() {}

    public static void registerAllExtensions(ExtensionRegistryLite registry) {}

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public interface IdentifiedClientStateOrBuilder extends MessageOrBuilder {
        String getClientId();

        ByteString getClientIdBytes();

        boolean hasClientState();

        Any getClientState();

        AnyOrBuilder getClientStateOrBuilder();
    }

    public static final class IdentifiedClientState extends GeneratedMessageV3 implements IdentifiedClientStateOrBuilder {
        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) return memoizedSize;

            int size = 0;
            if (!getClientIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.clientId_);
            }
            if (this.clientState_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getClientState());
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof IdentifiedClientState)) {
                return super.equals(obj);
            }
            IdentifiedClientState other = (IdentifiedClientState) obj;

            if (!getClientId().equals(other.getClientId())) return false;
            if (hasClientState() != other.hasClientState()) return false;
            if (hasClientState()) {
                if (!getClientState().equals(other.getClientState())) return false;
            }
            if (!this.unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getClientId().hashCode();
            if (hasClientState()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getClientState().hashCode();
            }
            hash = (29 * hash) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Client.internal_static_ibc_core_client_v1_IdentifiedClientState_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    Client.IdentifiedClientState.class,
                    Client.IdentifiedClientState.Builder.class);
        }

        public static final Descriptor getDescriptor() {
            return Client.internal_static_ibc_core_client_v1_IdentifiedClientState_descriptor;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            this.memoizedIsInitialized = 1;
            return true;
        }

        public static Client.IdentifiedClientState getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public Client.IdentifiedClientState getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(IdentifiedClientState prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static IdentifiedClientState parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (IdentifiedClientState) PARSER.parseFrom(data);
        }

        public static IdentifiedClientState parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return (IdentifiedClientState) PARSER.parseFrom(data, extensionRegistry);
        }

        public static IdentifiedClientState parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return (IdentifiedClientState) PARSER.parseFrom(buffer);
        }

        public static IdentifiedClientState parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return (IdentifiedClientState) PARSER.parseFrom(buffer, extensionRegistry);
        }

        public static IdentifiedClientState parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static IdentifiedClientState parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static IdentifiedClientState parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static IdentifiedClientState parseDelimitedFrom(InputStream input,
                                                               ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static IdentifiedClientState parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static IdentifiedClientState parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static IdentifiedClientState parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (IdentifiedClientState) PARSER.parseFrom(data);
        }

        public static IdentifiedClientState parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return (IdentifiedClientState) PARSER.parseFrom(data, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public static Parser<IdentifiedClientState> parser() {
            return PARSER;
        }

        public Parser<IdentifiedClientState> getParserForType() {
            return PARSER;
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new IdentifiedClientState();
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getClientIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.clientId_);
            }
            if (this.clientState_ != null) {
                output.writeMessage(2, getClientState());
            }
            this.unknownFields.writeTo(output);
        }

        private IdentifiedClientState(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 10) {
                            this.clientId_ = input.readStringRequireUtf8();
                            continue;
                        } else if (tag == 18) {
                            Any.Builder subBuilder = null;
                            if (this.clientState_ != null) {
                                subBuilder = this.clientState_.toBuilder();
                            }
                            this.clientState_ = (Any) input.readMessage(Any.parser(),
                                extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.clientState_);
                                this.clientState_ = subBuilder.buildPartial();
                            }
                            continue;
                        }
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) continue;
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private IdentifiedClientState(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private IdentifiedClientState() {
            this.clientId_ = "";
        }

        private static final IdentifiedClientState DEFAULT_INSTANCE = new IdentifiedClientState();

        private static final Parser<IdentifiedClientState> PARSER = new AbstractParser<IdentifiedClientState>() {
            public Client.IdentifiedClientState parsePartialFrom(CodedInputStream input,
                                                                 ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                return new Client.IdentifiedClientState(input, extensionRegistry);
            }
        };

        public static final int CLIENT_ID_FIELD_NUMBER = 1;

        private volatile Object clientId_;

        public static final int CLIENT_STATE_FIELD_NUMBER = 2;

        private Any clientState_;

        public String getClientId() {
            Object ref = this.clientId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.clientId_ = s;
            return s;
        }

        public ByteString getClientIdBytes() {
            Object ref = this.clientId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.clientId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasClientState() {
            return this.clientState_ != null;
        }

        public Any getClientState() {
            return (this.clientState_ == null) ? Any.getDefaultInstance() : this.clientState_;
        }

        public AnyOrBuilder getClientStateOrBuilder() {
            return getClientState();
        }

        private byte memoizedIsInitialized = -1;

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements IdentifiedClientStateOrBuilder {
            public static final Descriptor getDescriptor() {
                return Client.internal_static_ibc_core_client_v1_IdentifiedClientState_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return Client.internal_static_ibc_core_client_v1_IdentifiedClientState_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                        Client.IdentifiedClientState.class,
                        Client.IdentifiedClientState.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {}

            public Builder clear() {
                super.clear();
                this.clientId_ = "";
                if (this.clientStateBuilder_ == null) {
                    this.clientState_ = null;
                } else {
                    this.clientState_ = null;
                    this.clientStateBuilder_ = null;
                }
                return this;
            }

            public Descriptor getDescriptorForType() {
                return Client.internal_static_ibc_core_client_v1_IdentifiedClientState_descriptor;
            }

            public IdentifiedClientState getDefaultInstanceForType() {
                return Client.IdentifiedClientState.getDefaultInstance();
            }

            public IdentifiedClientState build() {
                IdentifiedClientState result = buildPartial();
                if (!result.isInitialized()) throw newUninitializedMessageException(result);
                return result;
            }

            public IdentifiedClientState buildPartial() {
                IdentifiedClientState result = new IdentifiedClientState(this);
                result.clientId_ = this.clientId_;
                if (this.clientStateBuilder_ == null) {
                    result.clientState_ = this.clientState_;
                } else {
                    result.clientState_ = this.clientStateBuilder_.build();
                }
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof Client.IdentifiedClientState) {
                    return mergeFrom((Client.IdentifiedClientState) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Client.IdentifiedClientState other) {
                if (other == Client.IdentifiedClientState.getDefaultInstance()) return this;
                if (!other.getClientId().isEmpty()) {
                    this.clientId_ = other.clientId_;
                    onChanged();
                }
                if (other.hasClientState()) {
                    mergeClientState(other.getClientState());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                IdentifiedClientState parsedMessage = null;
                try {
                    parsedMessage = (IdentifiedClientState) Client.IdentifiedClientState.PARSER
                        .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (IdentifiedClientState) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) mergeFrom(parsedMessage);
                }
                return this;
            }

            private Object clientId_ = "";

            public String getClientId() {
                Object ref = this.clientId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.clientId_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getClientIdBytes() {
                Object ref = this.clientId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.clientId_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setClientId(String value) {
                if (value == null) throw new NullPointerException();
                this.clientId_ = value;
                onChanged();
                return this;
            }

            public Builder clearClientId() {
                this.clientId_ = Client.IdentifiedClientState.getDefaultInstance().getClientId();
                onChanged();
                return this;
            }

            public Builder setClientIdBytes(ByteString value) {
                if (value == null) throw new NullPointerException();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.clientId_ = value;
                onChanged();
                return this;
            }

            private Any clientState_;

            private SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> clientStateBuilder_;

            public boolean hasClientState() {
                return (this.clientStateBuilder_ != null || this.clientState_ != null);
            }

            public Any getClientState() {
                if (this.clientStateBuilder_ == null)
                    return (this.clientState_ == null)
                        ? Any.getDefaultInstance()
                        : this.clientState_;
                return this.clientStateBuilder_.getMessage();
            }

            public Builder setClientState(Any value) {
                if (this.clientStateBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    this.clientState_ = value;
                    onChanged();
                } else {
                    this.clientStateBuilder_.setMessage(value);
                }
                return this;
            }

            public Builder setClientState(Any.Builder builderForValue) {
                if (this.clientStateBuilder_ == null) {
                    this.clientState_ = builderForValue.build();
                    onChanged();
                } else {
                    this.clientStateBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeClientState(Any value) {
                if (this.clientStateBuilder_ == null) {
                    if (this.clientState_ != null) {
                        this
                            .clientState_ = Any.newBuilder(this.clientState_).mergeFrom(value).buildPartial();
                    } else {
                        this.clientState_ = value;
                    }
                    onChanged();
                } else {
                    this.clientStateBuilder_.mergeFrom(value);
                }
                return this;
            }

            public Builder clearClientState() {
                if (this.clientStateBuilder_ == null) {
                    this.clientState_ = null;
                    onChanged();
                } else {
                    this.clientState_ = null;
                    this.clientStateBuilder_ = null;
                }
                return this;
            }

            public Any.Builder getClientStateBuilder() {
                onChanged();
                return (Any.Builder) getClientStateFieldBuilder().getBuilder();
            }

            public AnyOrBuilder getClientStateOrBuilder() {
                if (this.clientStateBuilder_ != null)
                    return (AnyOrBuilder) this.clientStateBuilder_
                        .getMessageOrBuilder();
                return (this.clientState_ == null)
                    ? Any.getDefaultInstance()
                    : this.clientState_;
            }

            private SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> getClientStateFieldBuilder() {
                if (this.clientStateBuilder_ == null) {
                    this
                        .clientStateBuilder_ = new SingleFieldBuilderV3<>(getClientState(), getParentForChildren(), isClean());

                    this.clientState_ = null;
                }
                return this.clientStateBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface ConsensusStateWithHeightOrBuilder extends MessageOrBuilder {
        boolean hasHeight();

        Height getHeight();

        HeightOrBuilder getHeightOrBuilder();

        boolean hasConsensusState();

        Any getConsensusState();

        AnyOrBuilder getConsensusStateOrBuilder();
    }

    public static final class ConsensusStateWithHeight extends GeneratedMessageV3 implements ConsensusStateWithHeightOrBuilder {
        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) return memoizedSize;

            int size = 0;
            if (this.height_ != null) {
                size += CodedOutputStream.computeMessageSize(1, getHeight());
            }
            if (this.consensusState_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getConsensusState());
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ConsensusStateWithHeight)) {
                return super.equals(obj);
            }
            ConsensusStateWithHeight other = (ConsensusStateWithHeight) obj;

            if (hasHeight() != other.hasHeight()) return false;
            if (hasHeight()) {
                if (!getHeight().equals(other.getHeight())) return false;
            }
            if (hasConsensusState() != other.hasConsensusState()) return false;
            if (hasConsensusState()) {
                if (!getConsensusState().equals(other.getConsensusState())) return false;
            }
            if (!this.unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasHeight()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getHeight().hashCode();
            }
            if (hasConsensusState()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getConsensusState().hashCode();
            }
            hash = (29 * hash) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Client.internal_static_ibc_core_client_v1_ConsensusStateWithHeight_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    Client.ConsensusStateWithHeight.class,
                    Client.ConsensusStateWithHeight.Builder.class);
        }

        public static final Descriptor getDescriptor() {
            return Client.internal_static_ibc_core_client_v1_ConsensusStateWithHeight_descriptor;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            this.memoizedIsInitialized = 1;
            return true;
        }

        public static Client.ConsensusStateWithHeight getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public Client.ConsensusStateWithHeight getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ConsensusStateWithHeight prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static ConsensusStateWithHeight parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ConsensusStateWithHeight) PARSER.parseFrom(data);
        }

        public static ConsensusStateWithHeight parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return (ConsensusStateWithHeight) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ConsensusStateWithHeight parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return (ConsensusStateWithHeight) PARSER.parseFrom(buffer);
        }

        public static ConsensusStateWithHeight parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return (ConsensusStateWithHeight) PARSER.parseFrom(buffer, extensionRegistry);
        }

        public static ConsensusStateWithHeight parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ConsensusStateWithHeight parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ConsensusStateWithHeight parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ConsensusStateWithHeight parseDelimitedFrom(InputStream input,
                                                                  ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ConsensusStateWithHeight parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ConsensusStateWithHeight parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ConsensusStateWithHeight parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ConsensusStateWithHeight) PARSER.parseFrom(data);
        }

        public static ConsensusStateWithHeight parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return (ConsensusStateWithHeight) PARSER.parseFrom(data, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public static Parser<ConsensusStateWithHeight> parser() {
            return PARSER;
        }

        public Parser<ConsensusStateWithHeight> getParserForType() {
            return PARSER;
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new ConsensusStateWithHeight();
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.height_ != null) {
                output.writeMessage(1, getHeight());
            }
            if (this.consensusState_ != null) {
                output.writeMessage(2, getConsensusState());
            }
            this.unknownFields.writeTo(output);
        }

        private ConsensusStateWithHeight(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 10) {
                            Height.Builder subBuilder = null;
                            if (this.height_ != null) {
                                subBuilder = this.height_.toBuilder();
                            }
                            this.height_ = (Height) input.readMessage(Height.parser(),
                                extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.height_);
                                this.height_ = subBuilder.buildPartial();
                            }
                            continue;
                        }
                        if (tag == 18) {
                            Any.Builder subBuilder = null;
                            if (this.consensusState_ != null) {
                                subBuilder = this.consensusState_.toBuilder();
                            }
                            this.consensusState_ = (Any) input.readMessage(
                                Any.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.consensusState_);
                                this.consensusState_ = subBuilder.buildPartial();
                            }
                            continue;
                        }
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) continue;
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private ConsensusStateWithHeight(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ConsensusStateWithHeight() {}

        private static final ConsensusStateWithHeight DEFAULT_INSTANCE = new ConsensusStateWithHeight();

        private static final Parser<ConsensusStateWithHeight> PARSER = new AbstractParser<ConsensusStateWithHeight>() {
            public Client.ConsensusStateWithHeight parsePartialFrom(CodedInputStream input,
                                                                    ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                return new Client.ConsensusStateWithHeight(input, extensionRegistry);
            }
        };

        public static final int HEIGHT_FIELD_NUMBER = 1;

        private Height height_;

        public static final int CONSENSUS_STATE_FIELD_NUMBER = 2;

        private Any consensusState_;

        public boolean hasHeight() {
            return this.height_ != null;
        }

        public Height getHeight() {
            return (this.height_ == null) ? Height.getDefaultInstance() : this.height_;
        }

        public HeightOrBuilder getHeightOrBuilder() {
            return getHeight();
        }

        public boolean hasConsensusState() {
            return this.consensusState_ != null;
        }

        public Any getConsensusState() {
            return (this.consensusState_ == null)
                ? Any.getDefaultInstance()
                : this.consensusState_;
        }

        public AnyOrBuilder getConsensusStateOrBuilder() {
            return getConsensusState();
        }

        private byte memoizedIsInitialized = -1;

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ConsensusStateWithHeightOrBuilder {
            public static final Descriptor getDescriptor() {
                return Client.internal_static_ibc_core_client_v1_ConsensusStateWithHeight_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return Client.internal_static_ibc_core_client_v1_ConsensusStateWithHeight_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                        Client.ConsensusStateWithHeight.class,
                        Client.ConsensusStateWithHeight.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {}

            public Builder clear() {
                super.clear();
                if (this.heightBuilder_ == null) {
                    this.height_ = null;
                } else {
                    this.height_ = null;
                    this.heightBuilder_ = null;
                }
                if (this.consensusStateBuilder_ == null) {
                    this.consensusState_ = null;
                } else {
                    this.consensusState_ = null;
                    this.consensusStateBuilder_ = null;
                }
                return this;
            }

            public Descriptor getDescriptorForType() {
                return Client.internal_static_ibc_core_client_v1_ConsensusStateWithHeight_descriptor;
            }

            public ConsensusStateWithHeight getDefaultInstanceForType() {
                return Client.ConsensusStateWithHeight.getDefaultInstance();
            }

            public ConsensusStateWithHeight build() {
                ConsensusStateWithHeight result = buildPartial();
                if (!result.isInitialized()) throw newUninitializedMessageException(result);
                return result;
            }

            public ConsensusStateWithHeight buildPartial() {
                ConsensusStateWithHeight result = new ConsensusStateWithHeight(this);
                if (this.heightBuilder_ == null) {
                    result.height_ = this.height_;
                } else {
                    result.height_ = this.heightBuilder_.build();
                }
                if (this.consensusStateBuilder_ == null) {
                    result.consensusState_ = this.consensusState_;
                } else {
                    result.consensusState_ = this.consensusStateBuilder_.build();
                }
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof Client.ConsensusStateWithHeight) {
                    return mergeFrom((Client.ConsensusStateWithHeight) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Client.ConsensusStateWithHeight other) {
                if (other == Client.ConsensusStateWithHeight.getDefaultInstance()) return this;
                if (other.hasHeight()) {
                    mergeHeight(other.getHeight());
                }
                if (other.hasConsensusState()) {
                    mergeConsensusState(other.getConsensusState());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                ConsensusStateWithHeight parsedMessage = null;
                try {
                    parsedMessage = (ConsensusStateWithHeight) Client.ConsensusStateWithHeight.PARSER
                        .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ConsensusStateWithHeight) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) mergeFrom(parsedMessage);
                }
                return this;
            }

            private Height height_;

            private SingleFieldBuilderV3<Height, Height.Builder, HeightOrBuilder> heightBuilder_;

            public boolean hasHeight() {
                return (this.heightBuilder_ != null || this.height_ != null);
            }

            public Height getHeight() {
                if (this.heightBuilder_ == null)
                    return (this.height_ == null)
                        ? Height.getDefaultInstance()
                        : this.height_;
                return this.heightBuilder_.getMessage();
            }

            public Builder setHeight(Height value) {
                if (this.heightBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    this.height_ = value;
                    onChanged();
                } else {
                    this.heightBuilder_.setMessage(value);
                }
                return this;
            }

            public Builder setHeight(Height.Builder builderForValue) {
                if (this.heightBuilder_ == null) {
                    this.height_ = builderForValue.build();
                    onChanged();
                } else {
                    this.heightBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeHeight(Height value) {
                if (this.heightBuilder_ == null) {
                    if (this.height_ != null) {
                        this
                            .height_ = Height.newBuilder(this.height_).mergeFrom(value).buildPartial();
                    } else {
                        this.height_ = value;
                    }
                    onChanged();
                } else {
                    this.heightBuilder_.mergeFrom(value);
                }
                return this;
            }

            public Builder clearHeight() {
                if (this.heightBuilder_ == null) {
                    this.height_ = null;
                    onChanged();
                } else {
                    this.height_ = null;
                    this.heightBuilder_ = null;
                }
                return this;
            }

            public Height.Builder getHeightBuilder() {
                onChanged();
                return (Height.Builder) getHeightFieldBuilder().getBuilder();
            }

            public HeightOrBuilder getHeightOrBuilder() {
                if (this.heightBuilder_ != null) return (HeightOrBuilder) this.heightBuilder_
                    .getMessageOrBuilder();
                return (this.height_ == null) ? Height.getDefaultInstance() : this.height_;
            }

            private SingleFieldBuilderV3<Height, Height.Builder, HeightOrBuilder> getHeightFieldBuilder() {
                if (this.heightBuilder_ == null) {
                    this
                        .heightBuilder_ = new SingleFieldBuilderV3<>(getHeight(), getParentForChildren(), isClean());

                    this.height_ = null;
                }
                return this.heightBuilder_;
            }

            private Any consensusState_;

            private SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> consensusStateBuilder_;

            public boolean hasConsensusState() {
                return (this.consensusStateBuilder_ != null || this.consensusState_ != null);
            }

            public Any getConsensusState() {
                if (this.consensusStateBuilder_ == null)
                    return (this.consensusState_ == null)
                        ? Any.getDefaultInstance()
                        : this.consensusState_;
                return this.consensusStateBuilder_.getMessage();
            }

            public Builder setConsensusState(Any value) {
                if (this.consensusStateBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    this.consensusState_ = value;
                    onChanged();
                } else {
                    this.consensusStateBuilder_.setMessage(value);
                }
                return this;
            }

            public Builder setConsensusState(Any.Builder builderForValue) {
                if (this.consensusStateBuilder_ == null) {
                    this.consensusState_ = builderForValue.build();
                    onChanged();
                } else {
                    this.consensusStateBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeConsensusState(Any value) {
                if (this.consensusStateBuilder_ == null) {
                    if (this.consensusState_ != null) {
                        this
                            .consensusState_ = Any.newBuilder(this.consensusState_).mergeFrom(value).buildPartial();
                    } else {
                        this.consensusState_ = value;
                    }
                    onChanged();
                } else {
                    this.consensusStateBuilder_.mergeFrom(value);
                }
                return this;
            }

            public Builder clearConsensusState() {
                if (this.consensusStateBuilder_ == null) {
                    this.consensusState_ = null;
                    onChanged();
                } else {
                    this.consensusState_ = null;
                    this.consensusStateBuilder_ = null;
                }
                return this;
            }

            public Any.Builder getConsensusStateBuilder() {
                onChanged();
                return (Any.Builder) getConsensusStateFieldBuilder().getBuilder();
            }

            public AnyOrBuilder getConsensusStateOrBuilder() {
                if (this.consensusStateBuilder_ != null)
                    return (AnyOrBuilder) this.consensusStateBuilder_
                        .getMessageOrBuilder();
                return (this.consensusState_ == null)
                    ? Any.getDefaultInstance()
                    : this.consensusState_;
            }

            private SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> getConsensusStateFieldBuilder() {
                if (this.consensusStateBuilder_ == null) {
                    this
                        .consensusStateBuilder_ = new SingleFieldBuilderV3<>(getConsensusState(), getParentForChildren(), isClean());

                    this.consensusState_ = null;
                }
                return this.consensusStateBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface ClientConsensusStatesOrBuilder extends MessageOrBuilder {
        String getClientId();

        ByteString getClientIdBytes();

        List<Client.ConsensusStateWithHeight>
        getConsensusStatesList();

        Client.ConsensusStateWithHeight getConsensusStates(int index);

        int getConsensusStatesCount();

        List<? extends Client.ConsensusStateWithHeightOrBuilder>
        getConsensusStatesOrBuilderList();

        Client.ConsensusStateWithHeightOrBuilder
        getConsensusStatesOrBuilder(int index);
    }

    public static final class ClientConsensusStates extends GeneratedMessageV3 implements ClientConsensusStatesOrBuilder {
        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) return memoizedSize;

            int size = 0;
            if (!getClientIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.clientId_);
            }
            for (int i = 0; i < this.consensusStates_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2,
                    this.consensusStates_.
                        get(i));
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ClientConsensusStates)) {
                return super.equals(obj);
            }
            ClientConsensusStates other = (ClientConsensusStates) obj;

            if (!getClientId().equals(other.getClientId())) return false;
            if (!getConsensusStatesList().equals(other.getConsensusStatesList()))
                return false;
            if (!this.unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getClientId().hashCode();
            if (getConsensusStatesCount() > 0) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getConsensusStatesList().hashCode();
            }
            hash = (29 * hash) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Client.internal_static_ibc_core_client_v1_ClientConsensusStates_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    Client.ClientConsensusStates.class,
                    Client.ClientConsensusStates.Builder.class);
        }

        public static final Descriptor getDescriptor() {
            return Client.internal_static_ibc_core_client_v1_ClientConsensusStates_descriptor;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            this.memoizedIsInitialized = 1;
            return true;
        }

        public static Client.ClientConsensusStates getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public Client.ClientConsensusStates getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ClientConsensusStates prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static ClientConsensusStates parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ClientConsensusStates) PARSER.parseFrom(data);
        }

        public static ClientConsensusStates parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return (ClientConsensusStates) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ClientConsensusStates parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return (ClientConsensusStates) PARSER.parseFrom(buffer);
        }

        public static ClientConsensusStates parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return (ClientConsensusStates) PARSER.parseFrom(buffer, extensionRegistry);
        }

        public static ClientConsensusStates parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ClientConsensusStates parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ClientConsensusStates parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ClientConsensusStates parseDelimitedFrom(InputStream input,
                                                               ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ClientConsensusStates parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ClientConsensusStates parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ClientConsensusStates parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ClientConsensusStates) PARSER.parseFrom(data);
        }

        public static ClientConsensusStates parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return (ClientConsensusStates) PARSER.parseFrom(data, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public static Parser<ClientConsensusStates> parser() {
            return PARSER;
        }

        public Parser<ClientConsensusStates> getParserForType() {
            return PARSER;
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new ClientConsensusStates();
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getClientIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.clientId_);
            }
            for (int i = 0; i < this.consensusStates_.size(); i++) {
                output.writeMessage(2, this.consensusStates_.get(i));
            }
            this.unknownFields.writeTo(output);
        }

        private ClientConsensusStates(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 10) {
                            this.clientId_ = input.readStringRequireUtf8();
                            continue;
                        }
                        if (tag == 18) {
                            if ((mutable_bitField0_ & 0x1) == 0) {
                                this
                                    .consensusStates_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x1;
                            }
                            this.consensusStates_.add(input.readMessage(
                                Client.ConsensusStateWithHeight.parser(),
                                extensionRegistry));
                            continue;
                        }
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) continue;
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x1) != 0) {
                    this
                        .consensusStates_ = Collections.unmodifiableList(this.consensusStates_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private ClientConsensusStates(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private ClientConsensusStates() {
            this.clientId_ = "";
            this.consensusStates_ = Collections.emptyList();
            this.memoizedIsInitialized = -1;
        }

        private static final ClientConsensusStates DEFAULT_INSTANCE = new ClientConsensusStates();

        private static final Parser<ClientConsensusStates> PARSER = new AbstractParser<ClientConsensusStates>() {
            public Client.ClientConsensusStates parsePartialFrom(CodedInputStream input,
                                                                 ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                return new Client.ClientConsensusStates(input, extensionRegistry);
            }
        };

        public static final int CLIENT_ID_FIELD_NUMBER = 1;

        private volatile Object clientId_;

        public static final int CONSENSUS_STATES_FIELD_NUMBER = 2;

        private List<Client.ConsensusStateWithHeight> consensusStates_;

        public String getClientId() {
            Object ref = this.clientId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.clientId_ = s;
            return s;
        }

        public ByteString getClientIdBytes() {
            Object ref = this.clientId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.clientId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public List<Client.ConsensusStateWithHeight> getConsensusStatesList() {
            return this.consensusStates_;
        }

        public List<? extends Client.ConsensusStateWithHeightOrBuilder> getConsensusStatesOrBuilderList() {
            return this.consensusStates_;
        }

        public int getConsensusStatesCount() {
            return this.consensusStates_.size();
        }

        public Client.ConsensusStateWithHeight getConsensusStates(int index) {
            return this.consensusStates_.get(index);
        }

        public Client.ConsensusStateWithHeightOrBuilder getConsensusStatesOrBuilder(int index) {
            return this.consensusStates_.get(index);
        }

        private byte memoizedIsInitialized;

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ClientConsensusStatesOrBuilder {
            public static final Descriptor getDescriptor() {
                return Client.internal_static_ibc_core_client_v1_ClientConsensusStates_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return Client.internal_static_ibc_core_client_v1_ClientConsensusStates_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                        Client.ClientConsensusStates.class,
                        Client.ClientConsensusStates.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getConsensusStatesFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                this.clientId_ = "";
                if (this.consensusStatesBuilder_ == null) {
                    this.consensusStates_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFFFE;
                } else {
                    this.consensusStatesBuilder_.clear();
                }
                return this;
            }

            public Descriptor getDescriptorForType() {
                return Client.internal_static_ibc_core_client_v1_ClientConsensusStates_descriptor;
            }

            public ClientConsensusStates getDefaultInstanceForType() {
                return Client.ClientConsensusStates.getDefaultInstance();
            }

            public ClientConsensusStates build() {
                ClientConsensusStates result = buildPartial();
                if (!result.isInitialized()) throw newUninitializedMessageException(result);
                return result;
            }

            public ClientConsensusStates buildPartial() {
                ClientConsensusStates result = new ClientConsensusStates(this);
                result.clientId_ = this.clientId_;
                if (this.consensusStatesBuilder_ == null) {
                    if ((this.bitField0_ & 0x1) != 0) {
                        this.consensusStates_ = Collections.unmodifiableList(this.consensusStates_);
                        this.bitField0_ &= 0xFFFFFFFE;
                    }
                    result.consensusStates_ = this.consensusStates_;
                } else {
                    result.consensusStates_ = this.consensusStatesBuilder_.build();
                }
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof Client.ClientConsensusStates) {
                    return mergeFrom((Client.ClientConsensusStates) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Client.ClientConsensusStates other) {
                if (other == Client.ClientConsensusStates.getDefaultInstance()) return this;
                if (!other.getClientId().isEmpty()) {
                    this.clientId_ = other.clientId_;
                    onChanged();
                }
                if (this.consensusStatesBuilder_ == null) {
                    if (!other.consensusStates_.isEmpty()) {
                        if (this.consensusStates_.isEmpty()) {
                            this.consensusStates_ = other.consensusStates_;
                            this.bitField0_ &= 0xFFFFFFFE;
                        } else {
                            ensureConsensusStatesIsMutable();
                            this.consensusStates_.addAll(other.consensusStates_);
                        }
                        onChanged();
                    }
                } else if (!other.consensusStates_.isEmpty()) {
                    if (this.consensusStatesBuilder_.isEmpty()) {
                        this.consensusStatesBuilder_.dispose();
                        this.consensusStatesBuilder_ = null;
                        this.consensusStates_ = other.consensusStates_;
                        this.bitField0_ &= 0xFFFFFFFE;
                        this.consensusStatesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders
                            ? getConsensusStatesFieldBuilder()
                            : null;
                    } else {
                        this.consensusStatesBuilder_.addAllMessages(other.consensusStates_);
                    }
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                ClientConsensusStates parsedMessage = null;
                try {
                    parsedMessage = (ClientConsensusStates) Client.ClientConsensusStates.PARSER
                        .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ClientConsensusStates) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) mergeFrom(parsedMessage);
                }
                return this;
            }

            private int bitField0_;

            private Object clientId_ = "";

            public String getClientId() {
                Object ref = this.clientId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.clientId_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getClientIdBytes() {
                Object ref = this.clientId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.clientId_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setClientId(String value) {
                if (value == null) throw new NullPointerException();
                this.clientId_ = value;
                onChanged();
                return this;
            }

            public Builder clearClientId() {
                this.clientId_ = Client.ClientConsensusStates.getDefaultInstance().getClientId();
                onChanged();
                return this;
            }

            public Builder setClientIdBytes(ByteString value) {
                if (value == null) throw new NullPointerException();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.clientId_ = value;
                onChanged();
                return this;
            }

            private List<Client.ConsensusStateWithHeight> consensusStates_ = Collections.emptyList();

            private void ensureConsensusStatesIsMutable() {
                if ((this.bitField0_ & 0x1) == 0) {
                    this.consensusStates_ = new ArrayList<>(this.consensusStates_);
                    this.bitField0_ |= 0x1;
                }
            }

            private RepeatedFieldBuilderV3<Client.ConsensusStateWithHeight, Client.ConsensusStateWithHeight.Builder, Client.ConsensusStateWithHeightOrBuilder> consensusStatesBuilder_;

            public List<Client.ConsensusStateWithHeight> getConsensusStatesList() {
                if (this.consensusStatesBuilder_ == null)
                    return Collections.unmodifiableList(this.consensusStates_);
                return this.consensusStatesBuilder_.getMessageList();
            }

            public int getConsensusStatesCount() {
                if (this.consensusStatesBuilder_ == null)
                    return this.consensusStates_.size();
                return this.consensusStatesBuilder_.getCount();
            }

            public Client.ConsensusStateWithHeight getConsensusStates(int index) {
                if (this.consensusStatesBuilder_ == null)
                    return this.consensusStates_.get(index);
                return this.consensusStatesBuilder_
                    .getMessage(index);
            }

            public Builder setConsensusStates(int index, Client.ConsensusStateWithHeight value) {
                if (this.consensusStatesBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    ensureConsensusStatesIsMutable();
                    this.consensusStates_.set(index, value);
                    onChanged();
                } else {
                    this.consensusStatesBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setConsensusStates(int index, Client.ConsensusStateWithHeight.Builder builderForValue) {
                if (this.consensusStatesBuilder_ == null) {
                    ensureConsensusStatesIsMutable();
                    this.consensusStates_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.consensusStatesBuilder_.setMessage(index,
                        builderForValue.build());
                }
                return this;
            }

            public Builder addConsensusStates(Client.ConsensusStateWithHeight value) {
                if (this.consensusStatesBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    ensureConsensusStatesIsMutable();
                    this.consensusStates_.add(value);
                    onChanged();
                } else {
                    this.consensusStatesBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addConsensusStates(int index, Client.ConsensusStateWithHeight value) {
                if (this.consensusStatesBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    ensureConsensusStatesIsMutable();
                    this.consensusStates_.add(index, value);
                    onChanged();
                } else {
                    this.consensusStatesBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addConsensusStates(Client.ConsensusStateWithHeight.Builder builderForValue) {
                if (this.consensusStatesBuilder_ == null) {
                    ensureConsensusStatesIsMutable();
                    this.consensusStates_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.consensusStatesBuilder_
                        .addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addConsensusStates(int index, Client.ConsensusStateWithHeight.Builder builderForValue) {
                if (this.consensusStatesBuilder_ == null) {
                    ensureConsensusStatesIsMutable();
                    this.consensusStates_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.consensusStatesBuilder_.addMessage(index,
                        builderForValue.build());
                }
                return this;
            }

            public Builder addAllConsensusStates(Iterable<? extends Client.ConsensusStateWithHeight> values) {
                if (this.consensusStatesBuilder_ == null) {
                    ensureConsensusStatesIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.consensusStates_);
                    onChanged();
                } else {
                    this.consensusStatesBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearConsensusStates() {
                if (this.consensusStatesBuilder_ == null) {
                    this.consensusStates_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFFFE;
                    onChanged();
                } else {
                    this.consensusStatesBuilder_.clear();
                }
                return this;
            }

            public Builder removeConsensusStates(int index) {
                if (this.consensusStatesBuilder_ == null) {
                    ensureConsensusStatesIsMutable();
                    this.consensusStates_.remove(index);
                    onChanged();
                } else {
                    this.consensusStatesBuilder_.remove(index);
                }
                return this;
            }

            public Client.ConsensusStateWithHeight.Builder getConsensusStatesBuilder(int index) {
                return (Client.ConsensusStateWithHeight.Builder) getConsensusStatesFieldBuilder()
                    .getBuilder(index);
            }

            public Client.ConsensusStateWithHeightOrBuilder getConsensusStatesOrBuilder(int index) {
                if (this.consensusStatesBuilder_ == null)
                    return this.consensusStates_.get(index);
                return (Client.ConsensusStateWithHeightOrBuilder) this.consensusStatesBuilder_
                    .getMessageOrBuilder(index);
            }

            public List<? extends Client.ConsensusStateWithHeightOrBuilder>
            getConsensusStatesOrBuilderList() {
                if (this.consensusStatesBuilder_ != null)
                    return this.consensusStatesBuilder_.getMessageOrBuilderList();
                return Collections.unmodifiableList(this.consensusStates_);
            }

            public Client.ConsensusStateWithHeight.Builder addConsensusStatesBuilder() {
                return (Client.ConsensusStateWithHeight.Builder) getConsensusStatesFieldBuilder()
                    .addBuilder(
                        Client.ConsensusStateWithHeight
                            .getDefaultInstance());
            }

            public Client.ConsensusStateWithHeight.Builder addConsensusStatesBuilder(int index) {
                return (Client.ConsensusStateWithHeight.Builder) getConsensusStatesFieldBuilder()
                    .addBuilder(index, Client.ConsensusStateWithHeight
                        .getDefaultInstance());
            }

            public List<Client.ConsensusStateWithHeight.Builder>
            getConsensusStatesBuilderList() {
                return getConsensusStatesFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<Client.ConsensusStateWithHeight, Client.ConsensusStateWithHeight.Builder, Client.ConsensusStateWithHeightOrBuilder> getConsensusStatesFieldBuilder() {
                if (this.consensusStatesBuilder_ == null) {
                    this
                        .consensusStatesBuilder_ = new RepeatedFieldBuilderV3<>(this.consensusStates_, ((this.bitField0_ & 0x1) != 0), getParentForChildren(), isClean());

                    this.consensusStates_ = null;
                }
                return this.consensusStatesBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface ClientUpdateProposalOrBuilder extends MessageOrBuilder {
        String getTitle();

        ByteString getTitleBytes();

        String getDescription();

        ByteString getDescriptionBytes();

        String getClientId();

        ByteString getClientIdBytes();

        boolean hasHeader();

        Any getHeader();

        AnyOrBuilder getHeaderOrBuilder();
    }

    public static final class ClientUpdateProposal extends GeneratedMessageV3 implements ClientUpdateProposalOrBuilder {
        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) return memoizedSize;

            int size = 0;
            if (!getTitleBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.title_);
            }
            if (!getDescriptionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.description_);
            }
            if (!getClientIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.clientId_);
            }
            if (this.header_ != null) {
                size += CodedOutputStream.computeMessageSize(4, getHeader());
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ClientUpdateProposal)) {
                return super.equals(obj);
            }
            ClientUpdateProposal other = (ClientUpdateProposal) obj;

            if (!getTitle().equals(other.getTitle())) return false;
            if (!getDescription().equals(other.getDescription())) return false;
            if (!getClientId().equals(other.getClientId())) return false;
            if (hasHeader() != other.hasHeader()) return false;
            if (hasHeader()) {
                if (!getHeader().equals(other.getHeader())) return false;
            }
            if (!this.unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getTitle().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getDescription().hashCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getClientId().hashCode();
            if (hasHeader()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getHeader().hashCode();
            }
            hash = (29 * hash) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Client.internal_static_ibc_core_client_v1_ClientUpdateProposal_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    Client.ClientUpdateProposal.class,
                    Client.ClientUpdateProposal.Builder.class);
        }

        public static final Descriptor getDescriptor() {
            return Client.internal_static_ibc_core_client_v1_ClientUpdateProposal_descriptor;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            this.memoizedIsInitialized = 1;
            return true;
        }

        public static Client.ClientUpdateProposal getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public Client.ClientUpdateProposal getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ClientUpdateProposal prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static ClientUpdateProposal parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ClientUpdateProposal) PARSER.parseFrom(data);
        }

        public static ClientUpdateProposal parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return (ClientUpdateProposal) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ClientUpdateProposal parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return (ClientUpdateProposal) PARSER.parseFrom(buffer);
        }

        public static ClientUpdateProposal parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return (ClientUpdateProposal) PARSER.parseFrom(buffer, extensionRegistry);
        }

        public static ClientUpdateProposal parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ClientUpdateProposal parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ClientUpdateProposal parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ClientUpdateProposal parseDelimitedFrom(InputStream input,
                                                              ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ClientUpdateProposal parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ClientUpdateProposal parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ClientUpdateProposal parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ClientUpdateProposal) PARSER.parseFrom(data);
        }

        public static ClientUpdateProposal parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return (ClientUpdateProposal) PARSER.parseFrom(data, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public static Parser<ClientUpdateProposal> parser() {
            return PARSER;
        }

        public Parser<ClientUpdateProposal> getParserForType() {
            return PARSER;
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new ClientUpdateProposal();
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getTitleBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.title_);
            }
            if (!getDescriptionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.description_);
            }
            if (!getClientIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.clientId_);
            }
            if (this.header_ != null) {
                output.writeMessage(4, getHeader());
            }
            this.unknownFields.writeTo(output);
        }

        private ClientUpdateProposal(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 10) {
                            this.title_ = input.readStringRequireUtf8();
                            continue;
                        }
                        if (tag == 18) {
                            this.description_ = input.readStringRequireUtf8();
                            continue;
                        }
                        if (tag == 26) {
                            this.clientId_ = input.readStringRequireUtf8();
                            continue;
                        }
                        if (tag == 34) {
                            Any.Builder subBuilder = null;
                            if (this.header_ != null) {
                                subBuilder = this.header_.toBuilder();
                            }
                            this.header_ = (Any) input.readMessage(Any.parser(),
                                extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.header_);
                                this.header_ = subBuilder.buildPartial();
                            }
                            continue;
                        }
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) continue;
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private ClientUpdateProposal(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private ClientUpdateProposal() {
            this.memoizedIsInitialized = -1;
            this.title_ = "";
            this.description_ = "";
            this.clientId_ = "";
        }

        private static final ClientUpdateProposal DEFAULT_INSTANCE = new ClientUpdateProposal();

        private static final Parser<ClientUpdateProposal> PARSER = new AbstractParser<ClientUpdateProposal>() {
            public Client.ClientUpdateProposal parsePartialFrom(CodedInputStream input,
                                                                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                return new Client.ClientUpdateProposal(input, extensionRegistry);
            }
        };

        public static final int TITLE_FIELD_NUMBER = 1;

        private volatile Object title_;

        public static final int DESCRIPTION_FIELD_NUMBER = 2;

        private volatile Object description_;

        public static final int CLIENT_ID_FIELD_NUMBER = 3;

        private volatile Object clientId_;

        public static final int HEADER_FIELD_NUMBER = 4;

        private Any header_;

        public String getTitle() {
            Object ref = this.title_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.title_ = s;
            return s;
        }

        public ByteString getTitleBytes() {
            Object ref = this.title_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.title_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getDescription() {
            Object ref = this.description_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.description_ = s;
            return s;
        }

        public ByteString getDescriptionBytes() {
            Object ref = this.description_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.description_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public String getClientId() {
            Object ref = this.clientId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.clientId_ = s;
            return s;
        }

        public ByteString getClientIdBytes() {
            Object ref = this.clientId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.clientId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasHeader() {
            return this.header_ != null;
        }

        public Any getHeader() {
            return (this.header_ == null) ? Any.getDefaultInstance() : this.header_;
        }

        public AnyOrBuilder getHeaderOrBuilder() {
            return getHeader();
        }

        private byte memoizedIsInitialized;

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ClientUpdateProposalOrBuilder {
            public static final Descriptor getDescriptor() {
                return Client.internal_static_ibc_core_client_v1_ClientUpdateProposal_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return Client.internal_static_ibc_core_client_v1_ClientUpdateProposal_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                        Client.ClientUpdateProposal.class,
                        Client.ClientUpdateProposal.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {}

            public Builder clear() {
                super.clear();
                this.title_ = "";
                this.description_ = "";
                this.clientId_ = "";
                if (this.headerBuilder_ == null) {
                    this.header_ = null;
                } else {
                    this.header_ = null;
                    this.headerBuilder_ = null;
                }
                return this;
            }

            public Descriptor getDescriptorForType() {
                return Client.internal_static_ibc_core_client_v1_ClientUpdateProposal_descriptor;
            }

            public ClientUpdateProposal getDefaultInstanceForType() {
                return Client.ClientUpdateProposal.getDefaultInstance();
            }

            public ClientUpdateProposal build() {
                ClientUpdateProposal result = buildPartial();
                if (!result.isInitialized()) throw newUninitializedMessageException(result);
                return result;
            }

            public ClientUpdateProposal buildPartial() {
                ClientUpdateProposal result = new ClientUpdateProposal(this);
                result.title_ = this.title_;
                result.description_ = this.description_;
                result.clientId_ = this.clientId_;
                if (this.headerBuilder_ == null) {
                    result.header_ = this.header_;
                } else {
                    result.header_ = this.headerBuilder_.build();
                }
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof Client.ClientUpdateProposal) {
                    return mergeFrom((Client.ClientUpdateProposal) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Client.ClientUpdateProposal other) {
                if (other == Client.ClientUpdateProposal.getDefaultInstance()) return this;
                if (!other.getTitle().isEmpty()) {
                    this.title_ = other.title_;
                    onChanged();
                }
                if (!other.getDescription().isEmpty()) {
                    this.description_ = other.description_;
                    onChanged();
                }
                if (!other.getClientId().isEmpty()) {
                    this.clientId_ = other.clientId_;
                    onChanged();
                }
                if (other.hasHeader()) {
                    mergeHeader(other.getHeader());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                ClientUpdateProposal parsedMessage = null;
                try {
                    parsedMessage = (ClientUpdateProposal) Client.ClientUpdateProposal.PARSER
                        .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ClientUpdateProposal) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) mergeFrom(parsedMessage);
                }
                return this;
            }

            private Object title_ = "";

            public String getTitle() {
                Object ref = this.title_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.title_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getTitleBytes() {
                Object ref = this.title_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.title_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setTitle(String value) {
                if (value == null) throw new NullPointerException();
                this.title_ = value;
                onChanged();
                return this;
            }

            public Builder clearTitle() {
                this.title_ = Client.ClientUpdateProposal.getDefaultInstance().getTitle();
                onChanged();
                return this;
            }

            public Builder setTitleBytes(ByteString value) {
                if (value == null) throw new NullPointerException();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.title_ = value;
                onChanged();
                return this;
            }

            private Object description_ = "";

            public String getDescription() {
                Object ref = this.description_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.description_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getDescriptionBytes() {
                Object ref = this.description_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.description_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setDescription(String value) {
                if (value == null) throw new NullPointerException();
                this.description_ = value;
                onChanged();
                return this;
            }

            public Builder clearDescription() {
                this.description_ = Client.ClientUpdateProposal.getDefaultInstance().getDescription();
                onChanged();
                return this;
            }

            public Builder setDescriptionBytes(ByteString value) {
                if (value == null) throw new NullPointerException();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.description_ = value;
                onChanged();
                return this;
            }

            private Object clientId_ = "";

            public String getClientId() {
                Object ref = this.clientId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.clientId_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getClientIdBytes() {
                Object ref = this.clientId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.clientId_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setClientId(String value) {
                if (value == null) throw new NullPointerException();
                this.clientId_ = value;
                onChanged();
                return this;
            }

            public Builder clearClientId() {
                this.clientId_ = Client.ClientUpdateProposal.getDefaultInstance().getClientId();
                onChanged();
                return this;
            }

            public Builder setClientIdBytes(ByteString value) {
                if (value == null) throw new NullPointerException();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.clientId_ = value;
                onChanged();
                return this;
            }

            private Any header_;

            private SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> headerBuilder_;

            public boolean hasHeader() {
                return (this.headerBuilder_ != null || this.header_ != null);
            }

            public Any getHeader() {
                if (this.headerBuilder_ == null)
                    return (this.header_ == null)
                        ? Any.getDefaultInstance()
                        : this.header_;
                return this.headerBuilder_.getMessage();
            }

            public Builder setHeader(Any value) {
                if (this.headerBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    this.header_ = value;
                    onChanged();
                } else {
                    this.headerBuilder_.setMessage(value);
                }
                return this;
            }

            public Builder setHeader(Any.Builder builderForValue) {
                if (this.headerBuilder_ == null) {
                    this.header_ = builderForValue.build();
                    onChanged();
                } else {
                    this.headerBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeHeader(Any value) {
                if (this.headerBuilder_ == null) {
                    if (this.header_ != null) {
                        this
                            .header_ = Any.newBuilder(this.header_).mergeFrom(value).buildPartial();
                    } else {
                        this.header_ = value;
                    }
                    onChanged();
                } else {
                    this.headerBuilder_.mergeFrom(value);
                }
                return this;
            }

            public Builder clearHeader() {
                if (this.headerBuilder_ == null) {
                    this.header_ = null;
                    onChanged();
                } else {
                    this.header_ = null;
                    this.headerBuilder_ = null;
                }
                return this;
            }

            public Any.Builder getHeaderBuilder() {
                onChanged();
                return (Any.Builder) getHeaderFieldBuilder().getBuilder();
            }

            public AnyOrBuilder getHeaderOrBuilder() {
                if (this.headerBuilder_ != null) return (AnyOrBuilder) this.headerBuilder_
                    .getMessageOrBuilder();
                return (this.header_ == null) ? Any.getDefaultInstance() : this.header_;
            }

            private SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> getHeaderFieldBuilder() {
                if (this.headerBuilder_ == null) {
                    this
                        .headerBuilder_ = new SingleFieldBuilderV3<>(getHeader(), getParentForChildren(), isClean());

                    this.header_ = null;
                }
                return this.headerBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface HeightOrBuilder extends MessageOrBuilder {
        long getRevisionNumber();

        long getRevisionHeight();
    }

    public static final class Height extends GeneratedMessageV3 implements HeightOrBuilder {
        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) return memoizedSize;

            int size = 0;
            if (this.revisionNumber_ != 0L) {
                size += CodedOutputStream.computeUInt64Size(1, this.revisionNumber_);
            }
            if (this.revisionHeight_ != 0L) {
                size += CodedOutputStream.computeUInt64Size(2, this.revisionHeight_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Height)) {
                return super.equals(obj);
            }
            Height other = (Height) obj;

            if (getRevisionNumber() != other.getRevisionNumber()) return false;
            if (getRevisionHeight() != other.getRevisionHeight()) return false;
            if (!this.unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + Internal.hashLong(
                getRevisionNumber());
            hash = (37 * hash) + 2;
            hash = (53 * hash) + Internal.hashLong(
                getRevisionHeight());
            hash = (29 * hash) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Client.internal_static_ibc_core_client_v1_Height_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    Client.Height.class,
                    Client.Height.Builder.class);
        }

        public static final Descriptor getDescriptor() {
            return Client.internal_static_ibc_core_client_v1_Height_descriptor;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            this.memoizedIsInitialized = 1;
            return true;
        }

        public static Client.Height getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public Client.Height getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Height prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static Height parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Height) PARSER.parseFrom(data);
        }

        public static Height parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return (Height) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Height parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return (Height) PARSER.parseFrom(buffer);
        }

        public static Height parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return (Height) PARSER.parseFrom(buffer, extensionRegistry);
        }

        public static Height parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Height parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Height parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Height parseDelimitedFrom(InputStream input,
                                                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Height parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Height parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Height parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Height) PARSER.parseFrom(data);
        }

        public static Height parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return (Height) PARSER.parseFrom(data, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public static Parser<Height> parser() {
            return PARSER;
        }

        public Parser<Height> getParserForType() {
            return PARSER;
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Height();
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.revisionNumber_ != 0L) {
                output.writeUInt64(1, this.revisionNumber_);
            }
            if (this.revisionHeight_ != 0L) {
                output.writeUInt64(2, this.revisionHeight_);
            }
            this.unknownFields.writeTo(output);
        }

        private Height(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 8) {
                            this.revisionNumber_ = input.readUInt64();
                            continue;
                        }
                        if (tag == 16) {
                            this.revisionHeight_ = input.readUInt64();
                            continue;
                        }
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) continue;
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private Height(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Height() {}

        private static final Height DEFAULT_INSTANCE = new Height();

        private static final Parser<Height> PARSER = new AbstractParser<Height>() {
            public Client.Height parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                return new Client.Height(input, extensionRegistry);
            }
        };

        public static final int REVISION_NUMBER_FIELD_NUMBER = 1;

        private long revisionNumber_;

        public static final int REVISION_HEIGHT_FIELD_NUMBER = 2;

        private long revisionHeight_;

        public long getRevisionNumber() {
            return this.revisionNumber_;
        }

        public long getRevisionHeight() {
            return this.revisionHeight_;
        }

        private byte memoizedIsInitialized = -1;

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements HeightOrBuilder {
            public static final Descriptor getDescriptor() {
                return Client.internal_static_ibc_core_client_v1_Height_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return Client.internal_static_ibc_core_client_v1_Height_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                        Client.Height.class,
                        Client.Height.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {}

            public Builder clear() {
                super.clear();
                this.revisionNumber_ = 0L;
                this.revisionHeight_ = 0L;
                return this;
            }

            public Descriptor getDescriptorForType() {
                return Client.internal_static_ibc_core_client_v1_Height_descriptor;
            }

            public Height getDefaultInstanceForType() {
                return Client.Height.getDefaultInstance();
            }

            public Height build() {
                Height result = buildPartial();
                if (!result.isInitialized()) throw newUninitializedMessageException(result);
                return result;
            }

            public Height buildPartial() {
                Height result = new Height(this);
                result.revisionNumber_ = this.revisionNumber_;
                result.revisionHeight_ = this.revisionHeight_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof Client.Height) {
                    return mergeFrom((Client.Height) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Client.Height other) {
                if (other == Client.Height.getDefaultInstance()) return this;
                if (other.getRevisionNumber() != 0L) {
                    setRevisionNumber(other.getRevisionNumber());
                }
                if (other.getRevisionHeight() != 0L) {
                    setRevisionHeight(other.getRevisionHeight());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                Height parsedMessage = null;
                try {
                    parsedMessage = (Height) Client.Height.PARSER.parsePartialFrom(input,
                        extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Height) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) mergeFrom(parsedMessage);
                }
                return this;
            }

            private long revisionNumber_;

            public long getRevisionNumber() {
                return this.revisionNumber_;
            }

            public Builder setRevisionNumber(long value) {
                this.revisionNumber_ = value;
                onChanged();
                return this;
            }

            public Builder clearRevisionNumber() {
                this.revisionNumber_ = 0L;
                onChanged();
                return this;
            }

            private long revisionHeight_;

            public long getRevisionHeight() {
                return this.revisionHeight_;
            }

            public Builder setRevisionHeight(long value) {
                this.revisionHeight_ = value;
                onChanged();
                return this;
            }

            public Builder clearRevisionHeight() {
                this.revisionHeight_ = 0L;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface ParamsOrBuilder extends MessageOrBuilder {
        List<String> getAllowedClientsList();

        int getAllowedClientsCount();

        String getAllowedClients(int index);

        ByteString getAllowedClientsBytes(int index);
    }

    public static final class Params extends GeneratedMessageV3 implements ParamsOrBuilder {
        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) return memoizedSize;

            int dataSize = 0;
            for (int i = 0; i < this.allowedClients_.size(); i++) {
                dataSize += GeneratedMessageV3.computeStringSizeNoTag(this.allowedClients_
                    .getRaw(i));
            }
            int size = 0 + dataSize;
            size += 1 * getAllowedClientsList().size();
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Params)) {
                return super.equals(obj);
            }
            Params other = (Params) obj;

            if (!getAllowedClientsList().equals(other.getAllowedClientsList()))
                return false;
            if (!this.unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (getAllowedClientsCount() > 0) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getAllowedClientsList().hashCode();
            }
            hash = (29 * hash) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Client.internal_static_ibc_core_client_v1_Params_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    Client.Params.class,
                    Client.Params.Builder.class);
        }

        public static final Descriptor getDescriptor() {
            return Client.internal_static_ibc_core_client_v1_Params_descriptor;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            this.memoizedIsInitialized = 1;
            return true;
        }

        public static Client.Params getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public Client.Params getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Params prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static Params parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Params) PARSER.parseFrom(data);
        }

        public static Params parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return (Params) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Params parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return (Params) PARSER.parseFrom(buffer);
        }

        public static Params parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return (Params) PARSER.parseFrom(buffer, extensionRegistry);
        }

        public static Params parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Params parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Params parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Params parseDelimitedFrom(InputStream input,
                                                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Params parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Params parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Params parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Params) PARSER.parseFrom(data);
        }

        public static Params parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return (Params) PARSER.parseFrom(data, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public static Parser<Params> parser() {
            return PARSER;
        }

        public Parser<Params> getParserForType() {
            return PARSER;
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Params();
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.allowedClients_.size(); i++) {
                GeneratedMessageV3.writeString(output, 1, this.allowedClients_.getRaw(i));
            }
            this.unknownFields.writeTo(output);
        }

        private Params(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 10) {
                            String s = input.readStringRequireUtf8();
                            if ((mutable_bitField0_ & 0x1) == 0) {
                                this.allowedClients_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x1;
                            }
                            this.allowedClients_.add(s);
                            continue;
                        }
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) continue;
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x1) != 0) {
                    this.allowedClients_ = this.allowedClients_.getUnmodifiableView();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private Params(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Params() {
            this.allowedClients_ = LazyStringArrayList.EMPTY;
        }

        private static final Params DEFAULT_INSTANCE = new Params();

        private static final Parser<Params> PARSER = new AbstractParser<Params>() {
            public Client.Params parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                return new Client.Params(input, extensionRegistry);
            }
        };

        public static final int ALLOWED_CLIENTS_FIELD_NUMBER = 1;

        private LazyStringList allowedClients_;

        public ProtocolStringList getAllowedClientsList() {
            return this.allowedClients_;
        }

        public int getAllowedClientsCount() {
            return this.allowedClients_.size();
        }

        public String getAllowedClients(int index) {
            return this.allowedClients_.get(index);
        }

        public ByteString getAllowedClientsBytes(int index) {
            return this.allowedClients_.getByteString(index);
        }

        private byte memoizedIsInitialized = -1;

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ParamsOrBuilder {
            public static final Descriptor getDescriptor() {
                return Client.internal_static_ibc_core_client_v1_Params_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return Client.internal_static_ibc_core_client_v1_Params_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                        Client.Params.class,
                        Client.Params.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {}

            public Builder clear() {
                super.clear();
                this.allowedClients_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= 0xFFFFFFFE;
                return this;
            }

            public Descriptor getDescriptorForType() {
                return Client.internal_static_ibc_core_client_v1_Params_descriptor;
            }

            public Params getDefaultInstanceForType() {
                return Client.Params.getDefaultInstance();
            }

            public Params build() {
                Params result = buildPartial();
                if (!result.isInitialized()) throw newUninitializedMessageException(result);
                return result;
            }

            public Params buildPartial() {
                Params result = new Params(this);
                if ((this.bitField0_ & 0x1) != 0) {
                    this.allowedClients_ = this.allowedClients_.getUnmodifiableView();
                    this.bitField0_ &= 0xFFFFFFFE;
                }
                result.allowedClients_ = this.allowedClients_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof Client.Params) {
                    return mergeFrom((Client.Params) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Client.Params other) {
                if (other == Client.Params.getDefaultInstance()) return this;
                if (!other.allowedClients_.isEmpty()) {
                    if (this.allowedClients_.isEmpty()) {
                        this.allowedClients_ = other.allowedClients_;
                        this.bitField0_ &= 0xFFFFFFFE;
                    } else {
                        ensureAllowedClientsIsMutable();
                        this.allowedClients_.addAll(other.allowedClients_);
                    }
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                Params parsedMessage = null;
                try {
                    parsedMessage = (Params) Client.Params.PARSER.parsePartialFrom(input,
                        extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Params) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) mergeFrom(parsedMessage);
                }
                return this;
            }

            private int bitField0_;

            private LazyStringList allowedClients_ = LazyStringArrayList.EMPTY;

            private void ensureAllowedClientsIsMutable() {
                if ((this.bitField0_ & 0x1) == 0) {
                    this.allowedClients_ = new LazyStringArrayList(this.allowedClients_);
                    this.bitField0_ |= 0x1;
                }
            }

            public ProtocolStringList getAllowedClientsList() {
                return this.allowedClients_.getUnmodifiableView();
            }

            public int getAllowedClientsCount() {
                return this.allowedClients_.size();
            }

            public String getAllowedClients(int index) {
                return this.allowedClients_.get(index);
            }

            public ByteString getAllowedClientsBytes(int index) {
                return this.allowedClients_.getByteString(index);
            }

            public Builder setAllowedClients(int index, String value) {
                if (value == null) throw new NullPointerException();
                ensureAllowedClientsIsMutable();
                this.allowedClients_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addAllowedClients(String value) {
                if (value == null) throw new NullPointerException();
                ensureAllowedClientsIsMutable();
                this.allowedClients_.add(value);
                onChanged();
                return this;
            }

            public Builder addAllAllowedClients(Iterable<String> values) {
                ensureAllowedClientsIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.allowedClients_);
                onChanged();
                return this;
            }

            public Builder clearAllowedClients() {
                this.allowedClients_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= 0xFFFFFFFE;
                onChanged();
                return this;
            }

            public Builder addAllowedClientsBytes(ByteString value) {
                if (value == null) throw new NullPointerException();
                AbstractMessageLite.checkByteStringIsUtf8(value);
                ensureAllowedClientsIsMutable();
                this.allowedClients_.add(value);
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    private static Descriptor internal_static_ibc_core_client_v1_IdentifiedClientState_descriptor;

    private static FieldAccessorTable internal_static_ibc_core_client_v1_IdentifiedClientState_fieldAccessorTable;

    private static Descriptor internal_static_ibc_core_client_v1_ConsensusStateWithHeight_descriptor;

    private static FieldAccessorTable internal_static_ibc_core_client_v1_ConsensusStateWithHeight_fieldAccessorTable;

    private static Descriptor internal_static_ibc_core_client_v1_ClientConsensusStates_descriptor;

    private static FieldAccessorTable internal_static_ibc_core_client_v1_ClientConsensusStates_fieldAccessorTable;

    private static Descriptor internal_static_ibc_core_client_v1_ClientUpdateProposal_descriptor;

    private static FieldAccessorTable internal_static_ibc_core_client_v1_ClientUpdateProposal_fieldAccessorTable;

    private static Descriptor internal_static_ibc_core_client_v1_Height_descriptor;

    private static FieldAccessorTable internal_static_ibc_core_client_v1_Height_fieldAccessorTable;

    private static Descriptor internal_static_ibc_core_client_v1_Params_descriptor;

    private static FieldAccessorTable internal_static_ibc_core_client_v1_Params_fieldAccessorTable;

    private static FileDescriptor descriptor;

    public static FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = {"\n\u001fibc/core/client/v1/client.proto\u0012\u0012ibc.core.client.v1\u001a\u0014gogoproto/gogo.proto\u001a\u0019google/protobuf/any.proto\"\u0085\u0001\n\u0015IdentifiedClientState\u0012'\n\tclient_id\u0018\u0001 \u0001(\tB\u0014\u00f2\u00de\u001f\u0010yaml:\"client_id\"\u0012C\n\fclient_state\u0018\u0002 \u0001(\u000b2\u0014.google.protobuf.AnyB\u0017\u00f2\u00de\u001f\u0013yaml:\"client_state\"\"\u0096\u0001\n\u0018ConsensusStateWithHeight\u00120\n\u0006height\u0018\u0001 \u0001(\u000b2\u001a.ibc.core.client.v1.HeightB\u0004\u00c8\u00de\u001f\0\u0012H\n\u000fconsensus_state\u0018\u0002 \u0001(\u000b2\u0014.google.protobuf.AnyB\u0019\u00f2\u00de\u001f\u0015yaml\"consensus_state\"\"\u00a9\u0001\n\u0015ClientConsensusStates\u0012'\n\tclient_id\u0018\u0001 \u0001(\tB\u0014\u00f2\u00de\u001f\u0010yaml:\"client_id\"\u0012g\n\u0010consensus_states\u0018\u0002 \u0003(\u000b2,.ibc.core.client.v1.ConsensusStateWithHeightB\u001f\u00f2\u00de\u001f\u0017yaml:\"consensus_states\"\u00c8\u00de\u001f\0\"\u008f\u0001\n\u0014ClientUpdateProposal\u0012\r\n\u0005title\u0018\u0001 \u0001(\t\u0012\u0013\n\u000bdescription\u0018\u0002 \u0001(\t\u0012'\n\tclient_id\u0018\u0003 \u0001(\tB\u0014\u00f2\u00de\u001f\u0010yaml:\"client_id\"\u0012$\n\u0006header\u0018\u0004 \u0001(\u000b2\u0014.google.protobuf.Any:\u0004\u0088\u00a0\u001f\0\"|\n\u0006Height\u00123\n\u000frevision_number\u0018\u0001 \u0001(\u0004B\u001a\u00f2\u00de\u001f\u0016yaml:\"revision_number\"\u00123\n\u000frevision_height\u0018\u0002 \u0001(\u0004B\u001a\u00f2\u00de\u001f\u0016yaml:\"revision_height\":\b\u0088\u00a0\u001f\0\u0098\u00a0\u001f\0\"=\n\u0006Params\u00123\n\u000fallowed_clients\u0018\u0001 \u0003(\tB\u001a\u00f2\u00de\u001f\u0016yaml:\"allowed_clients\"B9Z7github.com/cosmos/cosmos-sdk/x/ibc/core/02-client/typesb\u0006proto3"};
        descriptor = FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
            new FileDescriptor[] { GoGoProtos.getDescriptor(),
                AnyProto.getDescriptor() });
        internal_static_ibc_core_client_v1_IdentifiedClientState_descriptor = getDescriptor()
            .getMessageTypes().get(0);
        internal_static_ibc_core_client_v1_IdentifiedClientState_fieldAccessorTable = new FieldAccessorTable(internal_static_ibc_core_client_v1_IdentifiedClientState_descriptor, new String[] { "ClientId", "ClientState" });

        internal_static_ibc_core_client_v1_ConsensusStateWithHeight_descriptor = getDescriptor()
            .getMessageTypes().get(1);
        internal_static_ibc_core_client_v1_ConsensusStateWithHeight_fieldAccessorTable = new FieldAccessorTable(internal_static_ibc_core_client_v1_ConsensusStateWithHeight_descriptor, new String[] { "Height", "ConsensusState" });

        internal_static_ibc_core_client_v1_ClientConsensusStates_descriptor = getDescriptor()
            .getMessageTypes().get(2);
        internal_static_ibc_core_client_v1_ClientConsensusStates_fieldAccessorTable = new FieldAccessorTable(internal_static_ibc_core_client_v1_ClientConsensusStates_descriptor, new String[] { "ClientId", "ConsensusStates" });

        internal_static_ibc_core_client_v1_ClientUpdateProposal_descriptor = getDescriptor()
            .getMessageTypes().get(3);
        internal_static_ibc_core_client_v1_ClientUpdateProposal_fieldAccessorTable = new FieldAccessorTable(internal_static_ibc_core_client_v1_ClientUpdateProposal_descriptor, new String[] { "Title", "Description", "ClientId", "Header" });

        internal_static_ibc_core_client_v1_Height_descriptor = getDescriptor()
            .getMessageTypes().get(4);
        internal_static_ibc_core_client_v1_Height_fieldAccessorTable = new FieldAccessorTable(internal_static_ibc_core_client_v1_Height_descriptor, new String[] { "RevisionNumber", "RevisionHeight" });

        internal_static_ibc_core_client_v1_Params_descriptor = getDescriptor()
            .getMessageTypes().get(5);
        internal_static_ibc_core_client_v1_Params_fieldAccessorTable = new FieldAccessorTable(internal_static_ibc_core_client_v1_Params_descriptor, new String[] { "AllowedClients" });

        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(GoGoProtos.goprotoGetters);
        registry.add(GoGoProtos.goprotoStringer);
        registry.add(GoGoProtos.moretags);
        registry.add(GoGoProtos.nullable);
        FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        GoGoProtos.getDescriptor();
        AnyProto.getDescriptor();
    }
}
