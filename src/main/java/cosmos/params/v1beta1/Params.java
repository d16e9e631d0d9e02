package cosmos.params.v1beta1;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GoGoProtos;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Params {
    private static Descriptors.Descriptor internal_static_cosmos_params_v1beta1_ParamChange_descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_cosmos_params_v1beta1_ParamChange_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_cosmos_params_v1beta1_ParameterChangeProposal_descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_cosmos_params_v1beta1_ParameterChangeProposal_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\"cosmos/params/v1beta1/params.proto\u0012\u0015cosmos.params.v1beta1\u001a\u0014gogoproto/gogo.proto\"\u0082\u0001\n\u0017ParameterChangeProposal\u0012\r\n\u0005title\u0018\u0001 \u0001(\t\u0012\u0013\n\u000bdescription\u0018\u0002 \u0001(\t\u00129\n\u0007changes\u0018\u0003 \u0003(\u000b2\".cosmos.params.v1beta1.ParamChangeB\u0004\u00c8\u00de\u001f\0:\b\u0088\u00a0\u001f\0\u0098\u00a0\u001f\0\"A\n\u000bParamChange\u0012\u0010\n\bsubspace\u0018\u0001 \u0001(\t\u0012\u000b\n\u0003key\u0018\u0002 \u0001(\t\u0012\r\n\u0005value\u0018\u0003 \u0001(\t:\u0004\u0098\u00a0\u001f\0B:Z4github.com/cosmos/cosmos-sdk/x/params/types/proposal\u00a8\u00e2\u001e\u0001b\u0006proto3"}, new Descriptors.FileDescriptor[]{GoGoProtos.getDescriptor()});

    private Params() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    static {
        internal_static_cosmos_params_v1beta1_ParameterChangeProposal_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_cosmos_params_v1beta1_ParameterChangeProposal_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_cosmos_params_v1beta1_ParameterChangeProposal_descriptor, new String[]{"Title", "Description", "Changes"});
        internal_static_cosmos_params_v1beta1_ParamChange_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        internal_static_cosmos_params_v1beta1_ParamChange_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_cosmos_params_v1beta1_ParamChange_descriptor, new String[]{"Subspace", "Key", "Value"});
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(GoGoProtos.equalAll);
        registry.add(GoGoProtos.goprotoGetters);
        registry.add(GoGoProtos.goprotoStringer);
        registry.add(GoGoProtos.nullable);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        GoGoProtos.getDescriptor();
    }

    public static final class ParameterChangeProposal extends GeneratedMessageV3 implements ParameterChangeProposalOrBuilder {
        public static final int TITLE_FIELD_NUMBER = 1;
        public static final int DESCRIPTION_FIELD_NUMBER = 2;
        public static final int CHANGES_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        private static final ParameterChangeProposal DEFAULT_INSTANCE = new ParameterChangeProposal();
        private static final Parser<ParameterChangeProposal> PARSER = new AbstractParser<ParameterChangeProposal>() {
            public ParameterChangeProposal parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ParameterChangeProposal(input, extensionRegistry);
            }
        };
        private volatile Object title_;
        private volatile Object description_;
        private List<ParamChange> changes_;
        private byte memoizedIsInitialized;

        private ParameterChangeProposal(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private ParameterChangeProposal() {
            this.memoizedIsInitialized = -1;
            this.title_ = "";
            this.description_ = "";
            this.changes_ = Collections.emptyList();
        }

        private ParameterChangeProposal(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                int mutable_bitField0_ = 0;
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while (true) {
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    this.title_ = input.readStringRequireUtf8();
                                    break;
                                case 18:
                                    this.description_ = input.readStringRequireUtf8();
                                    break;
                                case 26:
                                    if ((mutable_bitField0_ & 1) == 0) {
                                        this.changes_ = new ArrayList();
                                        mutable_bitField0_ |= 1;
                                    }

                                    this.changes_.add((ParamChange) input.readMessage(ParamChange.parser(), extensionRegistry));
                                    break;
                                default:
                                    if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                        done = true;
                                    }
                            }
                        }

                        return;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    if ((mutable_bitField0_ & 1) != 0) {
                        this.changes_ = Collections.unmodifiableList(this.changes_);
                    }

                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Params.internal_static_cosmos_params_v1beta1_ParameterChangeProposal_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Params.internal_static_cosmos_params_v1beta1_ParameterChangeProposal_fieldAccessorTable.ensureFieldAccessorsInitialized(ParameterChangeProposal.class, ParameterChangeProposal.Builder.class);
        }

        public static Parser<ParameterChangeProposal> parser() {
            return PARSER;
        }

        public static ParameterChangeProposal parseDelimitedFrom(InputStream input) throws IOException {
            return (ParameterChangeProposal) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ParameterChangeProposal parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ParameterChangeProposal) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ParameterChangeProposal parseFrom(InputStream input) throws IOException {
            return (ParameterChangeProposal) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ParameterChangeProposal parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ParameterChangeProposal) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ParameterChangeProposal parseFrom(CodedInputStream input) throws IOException {
            return (ParameterChangeProposal) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ParameterChangeProposal parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ParameterChangeProposal) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ParameterChangeProposal parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ParameterChangeProposal) PARSER.parseFrom(data);
        }

        public static ParameterChangeProposal parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ParameterChangeProposal) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ParameterChangeProposal parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ParameterChangeProposal) PARSER.parseFrom(data);
        }

        public static ParameterChangeProposal parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ParameterChangeProposal) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ParameterChangeProposal parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ParameterChangeProposal) PARSER.parseFrom(data);
        }

        public static ParameterChangeProposal parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ParameterChangeProposal) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ParameterChangeProposal.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ParameterChangeProposal.Builder newBuilder(ParameterChangeProposal prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static ParameterChangeProposal getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public ParameterChangeProposal.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new ParameterChangeProposal.Builder() : (new ParameterChangeProposal.Builder()).mergeFrom(this);
        }

        public ParameterChangeProposal.Builder newBuilderForType() {
            return newBuilder();
        }

        protected ParameterChangeProposal.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            ParameterChangeProposal.Builder builder = new ParameterChangeProposal.Builder(parent);
            return builder;
        }

        public Parser<ParameterChangeProposal> getParserForType() {
            return PARSER;
        }

        public ParameterChangeProposal getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public String getTitle() {
            Object ref = this.title_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.title_ = s;
                return s;
            }
        }

        public ByteString getTitleBytes() {
            Object ref = this.title_;
            if (ref instanceof String) {
                String s = (String) ref;
                ByteString b = ByteString.copyFromUtf8(s);
                this.title_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getDescription() {
            Object ref = this.description_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.description_ = s;
                return s;
            }
        }

        public ByteString getDescriptionBytes() {
            Object ref = this.description_;
            if (ref instanceof String) {
                String s = (String) ref;
                ByteString b = ByteString.copyFromUtf8(s);
                this.description_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public List<ParamChange> getChangesList() {
            return this.changes_;
        }

        public List<? extends ParamChangeOrBuilder> getChangesOrBuilderList() {
            return this.changes_;
        }

        public int getChangesCount() {
            return this.changes_.size();
        }

        public ParamChange getChanges(int index) {
            return (ParamChange) this.changes_.get(index);
        }

        public ParamChangeOrBuilder getChangesOrBuilder(int index) {
            return (ParamChangeOrBuilder) this.changes_.get(index);
        }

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

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.getTitleBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.title_);
            }

            if (!this.getDescriptionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.description_);
            }

            for (int i = 0; i < this.changes_.size(); ++i) {
                output.writeMessage(3, this.changes_.get(i));
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getTitleBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.title_);
                }

                if (!this.getDescriptionBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.description_);
                }

                for (int i = 0; i < this.changes_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(3, this.changes_.get(i));
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ParameterChangeProposal)) {
                return super.equals(obj);
            } else {
                ParameterChangeProposal other = (ParameterChangeProposal) obj;
                return !this.getTitle().equals(other.getTitle()) ? false : (!this.getDescription().equals(other.getDescription()) ? false : (!this.getChangesList().equals(other.getChangesList()) ? false : this.unknownFields.equals(other.unknownFields)));
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getTitle().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getDescription().hashCode();
                if (this.getChangesCount() > 0) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.getChangesList().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new ParameterChangeProposal();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<ParameterChangeProposal.Builder> implements ParameterChangeProposalOrBuilder {
            private int bitField0_;
            private Object title_;
            private Object description_;
            private List<ParamChange> changes_;
            private RepeatedFieldBuilderV3<ParamChange, ParamChange.Builder, ParamChangeOrBuilder> changesBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Params.internal_static_cosmos_params_v1beta1_ParameterChangeProposal_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Params.internal_static_cosmos_params_v1beta1_ParameterChangeProposal_fieldAccessorTable.ensureFieldAccessorsInitialized(ParameterChangeProposal.class, ParameterChangeProposal.Builder.class);
            }

            private Builder() {
                this.title_ = "";
                this.description_ = "";
                this.changes_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.title_ = "";
                this.description_ = "";
                this.changes_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ParameterChangeProposal.alwaysUseFieldBuilders) {
                    this.getChangesFieldBuilder();
                }

            }

            public ParameterChangeProposal.Builder clear() {
                super.clear();
                this.title_ = "";
                this.description_ = "";
                if (this.changesBuilder_ == null) {
                    this.changes_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.changesBuilder_.clear();
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Params.internal_static_cosmos_params_v1beta1_ParameterChangeProposal_descriptor;
            }

            public ParameterChangeProposal getDefaultInstanceForType() {
                return ParameterChangeProposal.getDefaultInstance();
            }

            public ParameterChangeProposal build() {
                ParameterChangeProposal result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ParameterChangeProposal buildPartial() {
                ParameterChangeProposal result = new ParameterChangeProposal(this);
                result.title_ = this.title_;
                result.description_ = this.description_;
                if (this.changesBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.changes_ = Collections.unmodifiableList(this.changes_);
                        this.bitField0_ &= -2;
                    }

                    result.changes_ = this.changes_;
                } else {
                    result.changes_ = this.changesBuilder_.build();
                }

                this.onBuilt();
                return result;
            }

            public ParameterChangeProposal.Builder clone() {
                return (ParameterChangeProposal.Builder) super.clone();
            }

            public ParameterChangeProposal.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (ParameterChangeProposal.Builder) super.setField(field, value);
            }

            public ParameterChangeProposal.Builder clearField(Descriptors.FieldDescriptor field) {
                return (ParameterChangeProposal.Builder) super.clearField(field);
            }

            public ParameterChangeProposal.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (ParameterChangeProposal.Builder) super.clearOneof(oneof);
            }

            public ParameterChangeProposal.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (ParameterChangeProposal.Builder) super.setRepeatedField(field, index, value);
            }

            public ParameterChangeProposal.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (ParameterChangeProposal.Builder) super.addRepeatedField(field, value);
            }

            public ParameterChangeProposal.Builder mergeFrom(Message other) {
                if (other instanceof ParameterChangeProposal) {
                    return this.mergeFrom((ParameterChangeProposal) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public ParameterChangeProposal.Builder mergeFrom(ParameterChangeProposal other) {
                if (other == ParameterChangeProposal.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getTitle().isEmpty()) {
                        this.title_ = other.title_;
                        this.onChanged();
                    }

                    if (!other.getDescription().isEmpty()) {
                        this.description_ = other.description_;
                        this.onChanged();
                    }

                    if (this.changesBuilder_ == null) {
                        if (!other.changes_.isEmpty()) {
                            if (this.changes_.isEmpty()) {
                                this.changes_ = other.changes_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureChangesIsMutable();
                                this.changes_.addAll(other.changes_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.changes_.isEmpty()) {
                        if (this.changesBuilder_.isEmpty()) {
                            this.changesBuilder_.dispose();
                            this.changesBuilder_ = null;
                            this.changes_ = other.changes_;
                            this.bitField0_ &= -2;
                            this.changesBuilder_ = ParameterChangeProposal.alwaysUseFieldBuilders ? this.getChangesFieldBuilder() : null;
                        } else {
                            this.changesBuilder_.addAllMessages(other.changes_);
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

            public ParameterChangeProposal.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ParameterChangeProposal parsedMessage = null;

                try {
                    parsedMessage = (ParameterChangeProposal) ParameterChangeProposal.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ParameterChangeProposal) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public final ParameterChangeProposal.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (ParameterChangeProposal.Builder) super.mergeUnknownFields(unknownFields);
            }

            public final ParameterChangeProposal.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (ParameterChangeProposal.Builder) super.setUnknownFields(unknownFields);
            }

            private void ensureChangesIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.changes_ = new ArrayList(this.changes_);
                    this.bitField0_ |= 1;
                }

            }

            public String getTitle() {
                Object ref = this.title_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.title_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getTitleBytes() {
                Object ref = this.title_;
                if (ref instanceof String) {
                    String s = (String) ref;
                    ByteString b = ByteString.copyFromUtf8(s);
                    this.title_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public ParameterChangeProposal.Builder setTitle(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.title_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ParameterChangeProposal.Builder clearTitle() {
                this.title_ = ParameterChangeProposal.getDefaultInstance().getTitle();
                this.onChanged();
                return this;
            }

            public ParameterChangeProposal.Builder setTitleBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    ParameterChangeProposal.checkByteStringIsUtf8(value);
                    this.title_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getDescription() {
                Object ref = this.description_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.description_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getDescriptionBytes() {
                Object ref = this.description_;
                if (ref instanceof String) {
                    String s = (String) ref;
                    ByteString b = ByteString.copyFromUtf8(s);
                    this.description_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public ParameterChangeProposal.Builder setDescription(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.description_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ParameterChangeProposal.Builder clearDescription() {
                this.description_ = ParameterChangeProposal.getDefaultInstance().getDescription();
                this.onChanged();
                return this;
            }

            public ParameterChangeProposal.Builder setDescriptionBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    ParameterChangeProposal.checkByteStringIsUtf8(value);
                    this.description_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public List<ParamChange> getChangesList() {
                return this.changesBuilder_ == null ? Collections.unmodifiableList(this.changes_) : this.changesBuilder_.getMessageList();
            }

            public int getChangesCount() {
                return this.changesBuilder_ == null ? this.changes_.size() : this.changesBuilder_.getCount();
            }

            public ParamChange getChanges(int index) {
                return this.changesBuilder_ == null ? (ParamChange) this.changes_.get(index) : (ParamChange) this.changesBuilder_.getMessage(index);
            }

            public ParameterChangeProposal.Builder setChanges(int index, ParamChange value) {
                if (this.changesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureChangesIsMutable();
                    this.changes_.set(index, value);
                    this.onChanged();
                } else {
                    this.changesBuilder_.setMessage(index, value);
                }

                return this;
            }

            public ParameterChangeProposal.Builder setChanges(int index, ParamChange.Builder builderForValue) {
                if (this.changesBuilder_ == null) {
                    this.ensureChangesIsMutable();
                    this.changes_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.changesBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public ParameterChangeProposal.Builder addChanges(ParamChange value) {
                if (this.changesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureChangesIsMutable();
                    this.changes_.add(value);
                    this.onChanged();
                } else {
                    this.changesBuilder_.addMessage(value);
                }

                return this;
            }

            public ParameterChangeProposal.Builder addChanges(int index, ParamChange value) {
                if (this.changesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureChangesIsMutable();
                    this.changes_.add(index, value);
                    this.onChanged();
                } else {
                    this.changesBuilder_.addMessage(index, value);
                }

                return this;
            }

            public ParameterChangeProposal.Builder addChanges(ParamChange.Builder builderForValue) {
                if (this.changesBuilder_ == null) {
                    this.ensureChangesIsMutable();
                    this.changes_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.changesBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public ParameterChangeProposal.Builder addChanges(int index, ParamChange.Builder builderForValue) {
                if (this.changesBuilder_ == null) {
                    this.ensureChangesIsMutable();
                    this.changes_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.changesBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public ParameterChangeProposal.Builder addAllChanges(Iterable<? extends ParamChange> values) {
                if (this.changesBuilder_ == null) {
                    this.ensureChangesIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.changes_);
                    this.onChanged();
                } else {
                    this.changesBuilder_.addAllMessages(values);
                }

                return this;
            }

            public ParameterChangeProposal.Builder clearChanges() {
                if (this.changesBuilder_ == null) {
                    this.changes_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.changesBuilder_.clear();
                }

                return this;
            }

            public ParameterChangeProposal.Builder removeChanges(int index) {
                if (this.changesBuilder_ == null) {
                    this.ensureChangesIsMutable();
                    this.changes_.remove(index);
                    this.onChanged();
                } else {
                    this.changesBuilder_.remove(index);
                }

                return this;
            }

            public ParamChange.Builder getChangesBuilder(int index) {
                return (ParamChange.Builder) this.getChangesFieldBuilder().getBuilder(index);
            }

            public ParamChangeOrBuilder getChangesOrBuilder(int index) {
                return this.changesBuilder_ == null ? (ParamChangeOrBuilder) this.changes_.get(index) : (ParamChangeOrBuilder) this.changesBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends ParamChangeOrBuilder> getChangesOrBuilderList() {
                return this.changesBuilder_ != null ? this.changesBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.changes_);
            }

            public ParamChange.Builder addChangesBuilder() {
                return (ParamChange.Builder) this.getChangesFieldBuilder().addBuilder(ParamChange.getDefaultInstance());
            }

            public ParamChange.Builder addChangesBuilder(int index) {
                return (ParamChange.Builder) this.getChangesFieldBuilder().addBuilder(index, ParamChange.getDefaultInstance());
            }

            public List<ParamChange.Builder> getChangesBuilderList() {
                return this.getChangesFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<ParamChange, ParamChange.Builder, ParamChangeOrBuilder> getChangesFieldBuilder() {
                if (this.changesBuilder_ == null) {
                    this.changesBuilder_ = new RepeatedFieldBuilderV3<>(this.changes_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                    this.changes_ = null;
                }

                return this.changesBuilder_;
            }
        }
    }

    public static final class ParamChange extends GeneratedMessageV3 implements ParamChangeOrBuilder {
        public static final int SUBSPACE_FIELD_NUMBER = 1;
        public static final int KEY_FIELD_NUMBER = 2;
        public static final int VALUE_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        private static final ParamChange DEFAULT_INSTANCE = new ParamChange();
        private static final Parser<ParamChange> PARSER = new AbstractParser<ParamChange>() {
            public ParamChange parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ParamChange(input, extensionRegistry);
            }
        };
        private volatile Object subspace_;
        private volatile Object key_;
        private volatile Object value_;
        private byte memoizedIsInitialized;

        private ParamChange(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private ParamChange() {
            this.memoizedIsInitialized = -1;
            this.subspace_ = "";
            this.key_ = "";
            this.value_ = "";
        }

        private ParamChange(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while (true) {
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    this.subspace_ = input.readStringRequireUtf8();
                                    break;
                                case 18:
                                    this.key_ = input.readStringRequireUtf8();
                                    break;
                                case 26:
                                    this.value_ = input.readStringRequireUtf8();
                                    break;
                                default:
                                    if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                        done = true;
                                    }
                            }
                        }

                        return;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Params.internal_static_cosmos_params_v1beta1_ParamChange_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Params.internal_static_cosmos_params_v1beta1_ParamChange_fieldAccessorTable.ensureFieldAccessorsInitialized(ParamChange.class, ParamChange.Builder.class);
        }

        public static Parser<ParamChange> parser() {
            return PARSER;
        }

        public static ParamChange parseDelimitedFrom(InputStream input) throws IOException {
            return (ParamChange) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ParamChange parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ParamChange) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ParamChange parseFrom(InputStream input) throws IOException {
            return (ParamChange) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ParamChange parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ParamChange) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ParamChange parseFrom(CodedInputStream input) throws IOException {
            return (ParamChange) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ParamChange parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ParamChange) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ParamChange parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ParamChange) PARSER.parseFrom(data);
        }

        public static ParamChange parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ParamChange) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ParamChange parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ParamChange) PARSER.parseFrom(data);
        }

        public static ParamChange parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ParamChange) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ParamChange parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ParamChange) PARSER.parseFrom(data);
        }

        public static ParamChange parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ParamChange) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ParamChange.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ParamChange.Builder newBuilder(ParamChange prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static ParamChange getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public ParamChange.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new ParamChange.Builder() : (new ParamChange.Builder()).mergeFrom(this);
        }

        public ParamChange.Builder newBuilderForType() {
            return newBuilder();
        }

        protected ParamChange.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            ParamChange.Builder builder = new ParamChange.Builder(parent);
            return builder;
        }

        public Parser<ParamChange> getParserForType() {
            return PARSER;
        }

        public ParamChange getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public String getSubspace() {
            Object ref = this.subspace_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.subspace_ = s;
                return s;
            }
        }

        public ByteString getSubspaceBytes() {
            Object ref = this.subspace_;
            if (ref instanceof String) {
                String s = (String) ref;
                ByteString b = ByteString.copyFromUtf8(s);
                this.subspace_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getKey() {
            Object ref = this.key_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.key_ = s;
                return s;
            }
        }

        public ByteString getKeyBytes() {
            Object ref = this.key_;
            if (ref instanceof String) {
                String s = (String) ref;
                ByteString b = ByteString.copyFromUtf8(s);
                this.key_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getValue() {
            Object ref = this.value_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.value_ = s;
                return s;
            }
        }

        public ByteString getValueBytes() {
            Object ref = this.value_;
            if (ref instanceof String) {
                String s = (String) ref;
                ByteString b = ByteString.copyFromUtf8(s);
                this.value_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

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

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.getSubspaceBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.subspace_);
            }

            if (!this.getKeyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.key_);
            }

            if (!this.getValueBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.value_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getSubspaceBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.subspace_);
                }

                if (!this.getKeyBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.key_);
                }

                if (!this.getValueBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(3, this.value_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ParamChange)) {
                return super.equals(obj);
            } else {
                ParamChange other = (ParamChange) obj;
                return !this.getSubspace().equals(other.getSubspace()) ? false : (!this.getKey().equals(other.getKey()) ? false : (!this.getValue().equals(other.getValue()) ? false : this.unknownFields.equals(other.unknownFields)));
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getSubspace().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getKey().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getValue().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new ParamChange();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<ParamChange.Builder> implements ParamChangeOrBuilder {
            private Object subspace_;
            private Object key_;
            private Object value_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Params.internal_static_cosmos_params_v1beta1_ParamChange_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Params.internal_static_cosmos_params_v1beta1_ParamChange_fieldAccessorTable.ensureFieldAccessorsInitialized(ParamChange.class, ParamChange.Builder.class);
            }

            private Builder() {
                this.subspace_ = "";
                this.key_ = "";
                this.value_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.subspace_ = "";
                this.key_ = "";
                this.value_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ParamChange.alwaysUseFieldBuilders) {
                }

            }

            public ParamChange.Builder clear() {
                super.clear();
                this.subspace_ = "";
                this.key_ = "";
                this.value_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Params.internal_static_cosmos_params_v1beta1_ParamChange_descriptor;
            }

            public ParamChange getDefaultInstanceForType() {
                return ParamChange.getDefaultInstance();
            }

            public ParamChange build() {
                ParamChange result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ParamChange buildPartial() {
                ParamChange result = new ParamChange(this);
                result.subspace_ = this.subspace_;
                result.key_ = this.key_;
                result.value_ = this.value_;
                this.onBuilt();
                return result;
            }

            public ParamChange.Builder clone() {
                return (ParamChange.Builder) super.clone();
            }

            public ParamChange.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (ParamChange.Builder) super.setField(field, value);
            }

            public ParamChange.Builder clearField(Descriptors.FieldDescriptor field) {
                return (ParamChange.Builder) super.clearField(field);
            }

            public ParamChange.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (ParamChange.Builder) super.clearOneof(oneof);
            }

            public ParamChange.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (ParamChange.Builder) super.setRepeatedField(field, index, value);
            }

            public ParamChange.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (ParamChange.Builder) super.addRepeatedField(field, value);
            }

            public ParamChange.Builder mergeFrom(Message other) {
                if (other instanceof ParamChange) {
                    return this.mergeFrom((ParamChange) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public ParamChange.Builder mergeFrom(ParamChange other) {
                if (other == ParamChange.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getSubspace().isEmpty()) {
                        this.subspace_ = other.subspace_;
                        this.onChanged();
                    }

                    if (!other.getKey().isEmpty()) {
                        this.key_ = other.key_;
                        this.onChanged();
                    }

                    if (!other.getValue().isEmpty()) {
                        this.value_ = other.value_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public ParamChange.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ParamChange parsedMessage = null;

                try {
                    parsedMessage = (ParamChange) ParamChange.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ParamChange) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public final ParamChange.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (ParamChange.Builder) super.mergeUnknownFields(unknownFields);
            }

            public final ParamChange.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (ParamChange.Builder) super.setUnknownFields(unknownFields);
            }

            public String getSubspace() {
                Object ref = this.subspace_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.subspace_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getSubspaceBytes() {
                Object ref = this.subspace_;
                if (ref instanceof String) {
                    String s = (String) ref;
                    ByteString b = ByteString.copyFromUtf8(s);
                    this.subspace_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public ParamChange.Builder setSubspace(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.subspace_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ParamChange.Builder clearSubspace() {
                this.subspace_ = ParamChange.getDefaultInstance().getSubspace();
                this.onChanged();
                return this;
            }

            public ParamChange.Builder setSubspaceBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    ParamChange.checkByteStringIsUtf8(value);
                    this.subspace_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getKey() {
                Object ref = this.key_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.key_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getKeyBytes() {
                Object ref = this.key_;
                if (ref instanceof String) {
                    String s = (String) ref;
                    ByteString b = ByteString.copyFromUtf8(s);
                    this.key_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public ParamChange.Builder setKey(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.key_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ParamChange.Builder clearKey() {
                this.key_ = ParamChange.getDefaultInstance().getKey();
                this.onChanged();
                return this;
            }

            public ParamChange.Builder setKeyBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    ParamChange.checkByteStringIsUtf8(value);
                    this.key_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getValue() {
                Object ref = this.value_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.value_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getValueBytes() {
                Object ref = this.value_;
                if (ref instanceof String) {
                    String s = (String) ref;
                    ByteString b = ByteString.copyFromUtf8(s);
                    this.value_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public ParamChange.Builder setValue(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.value_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ParamChange.Builder clearValue() {
                this.value_ = ParamChange.getDefaultInstance().getValue();
                this.onChanged();
                return this;
            }

            public ParamChange.Builder setValueBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    ParamChange.checkByteStringIsUtf8(value);
                    this.value_ = value;
                    this.onChanged();
                    return this;
                }
            }
        }
    }

    public interface ParamChangeOrBuilder extends MessageOrBuilder {
        String getSubspace();

        ByteString getSubspaceBytes();

        String getKey();

        ByteString getKeyBytes();

        String getValue();

        ByteString getValueBytes();
    }

    public interface ParameterChangeProposalOrBuilder extends MessageOrBuilder {
        String getTitle();

        ByteString getTitleBytes();

        String getDescription();

        ByteString getDescriptionBytes();

        List<ParamChange> getChangesList();

        ParamChange getChanges(int index);

        int getChangesCount();

        List<? extends ParamChangeOrBuilder> getChangesOrBuilderList();

        ParamChangeOrBuilder getChangesOrBuilder(int index);
    }
}
