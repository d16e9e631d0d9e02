package cosmos.upgrade.v1beta1;

import com.google.api.AnnotationsProto;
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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class QueryOuterClass {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(new String[] { "\n\"cosmos/upgrade/v1beta1/query.proto\u0012\u0016cosmos.upgrade.v1beta1\u001a\u0019google/protobuf/any.proto\u001a\u001cgoogle/api/annotations.proto\u001a$cosmos/upgrade/v1beta1/upgrade.proto\"\u0019\n\u0017QueryCurrentPlanRequest\"F\n\u0018QueryCurrentPlanResponse\u0012*\n\u0004plan\u0018\u0001 \u0001(\u000b2\u001c.cosmos.upgrade.v1beta1.Plan\"'\n\u0017QueryAppliedPlanRequest\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\"*\n\u0018QueryAppliedPlanResponse\u0012\u000e\n\u0006height\u0018\u0001 \u0001(\u0003\"9\n\"QueryUpgradedConsensusStateRequest\u0012\u0013\n\u000blast_height\u0018\u0001 \u0001(\u0003\"]\n#QueryUpgradedConsensusStateResponse\u00126\n\u0018upgraded_consensus_state\u0018\u0001 \u0001(\u000b2\u0014.google.protobuf.Any2¬\u0004\n\u0005Query\u0012\u009E\u0001\n\u000bCurrentPlan\u0012/.cosmos.upgrade.v1beta1.QueryCurrentPlanRequest\u001a0.cosmos.upgrade.v1beta1.QueryCurrentPlanResponse\",\u0082Óä\u0093\u0002&\u0012$/cosmos/upgrade/v1beta1/current_plan\u0012¥\u0001\n\u000bAppliedPlan\u0012/.cosmos.upgrade.v1beta1.QueryAppliedPlanRequest\u001a0.cosmos.upgrade.v1beta1.QueryAppliedPlanResponse\"3\u0082Óä\u0093\u0002-\u0012+/cosmos/upgrade/v1beta1/applied_plan/{name}\u0012Ù\u0001\n\u0016UpgradedConsensusState\u0012:.cosmos.upgrade.v1beta1.QueryUpgradedConsensusStateRequest\u001a;.cosmos.upgrade.v1beta1.QueryUpgradedConsensusStateResponse\"F\u0082Óä\u0093\u0002@\u0012>/cosmos/upgrade/v1beta1/upgraded_consensus_state/{last_height}B.Z,github.com/cosmos/cosmos-sdk/x/upgrade/typesb\u0006proto3" },
            new Descriptors.FileDescriptor[] { AnyProto.getDescriptor(), AnnotationsProto.getDescriptor(),
                    Upgrade.getDescriptor() });
    private static final Descriptors.Descriptor internal_static_cosmos_upgrade_v1beta1_QueryCurrentPlanRequest_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_cosmos_upgrade_v1beta1_QueryCurrentPlanRequest_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_cosmos_upgrade_v1beta1_QueryCurrentPlanResponse_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_cosmos_upgrade_v1beta1_QueryCurrentPlanResponse_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_cosmos_upgrade_v1beta1_QueryAppliedPlanRequest_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_cosmos_upgrade_v1beta1_QueryAppliedPlanRequest_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_cosmos_upgrade_v1beta1_QueryAppliedPlanResponse_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_cosmos_upgrade_v1beta1_QueryAppliedPlanResponse_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_cosmos_upgrade_v1beta1_QueryUpgradedConsensusStateRequest_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_cosmos_upgrade_v1beta1_QueryUpgradedConsensusStateRequest_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_cosmos_upgrade_v1beta1_QueryUpgradedConsensusStateResponse_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_cosmos_upgrade_v1beta1_QueryUpgradedConsensusStateResponse_fieldAccessorTable;

    private QueryOuterClass() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class QueryUpgradedConsensusStateResponse extends GeneratedMessageV3
            implements QueryUpgradedConsensusStateResponseOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int UPGRADED_CONSENSUS_STATE_FIELD_NUMBER = 1;
        private byte memoizedIsInitialized;
        private Any upgradedConsensusState_;
        private static final QueryUpgradedConsensusStateResponse DEFAULT_INSTANCE = new QueryUpgradedConsensusStateResponse();
        private static final Parser<QueryUpgradedConsensusStateResponse> PARSER = new AbstractParser<QueryUpgradedConsensusStateResponse>() {
            public QueryUpgradedConsensusStateResponse parsePartialFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new QueryUpgradedConsensusStateResponse(input, extensionRegistry);
            }
        };

        private QueryUpgradedConsensusStateResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        private QueryUpgradedConsensusStateResponse() {
            memoizedIsInitialized = -1;
        }

        protected Object newInstance(UnusedPrivateParameter unused) {
            return new QueryUpgradedConsensusStateResponse();
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private QueryUpgradedConsensusStateResponse(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFieldSetBuilder = UnknownFieldSet.newBuilder();
            boolean flag = false;
            try {
                while (!flag) {
                    int i = input.readTag();
                    switch (i) {
                        case 10: {
                            Any.Builder builder = null;
                            if (upgradedConsensusState_ != null)
                                builder = upgradedConsensusState_.toBuilder();
                            upgradedConsensusState_ = (Any) input.readMessage(Any.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(upgradedConsensusState_);
                                upgradedConsensusState_ = builder.buildPartial();
                            }
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFieldSetBuilder, extensionRegistry, i))
                                flag = true;
                            break;
                        }
                        case 0:
                            flag = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                throw invalidProtocolBufferException.setUnfinishedMessage(this);
            } catch (IOException iOException) {
                throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(this);
            } finally {
                unknownFields = unknownFieldSetBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryUpgradedConsensusStateResponse_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryUpgradedConsensusStateResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(QueryOuterClass.QueryUpgradedConsensusStateResponse.class,
                        QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder.class);
        }

        public boolean hasUpgradedConsensusState() {
            return upgradedConsensusState_ != null;
        }

        public Any getUpgradedConsensusState() {
            return upgradedConsensusState_ == null ? Any.getDefaultInstance() : upgradedConsensusState_;
        }

        public AnyOrBuilder getUpgradedConsensusStateOrBuilder() {
            return getUpgradedConsensusState();
        }

        public final boolean isInitialized() {
            byte byte0 = memoizedIsInitialized;
            if (byte0 == 1)
                return true;
            if (byte0 == 0)
                return false;
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (upgradedConsensusState_ != null)
                output.writeMessage(1, getUpgradedConsensusState());
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int i = memoizedSize;
            if (i != -1)
                return i;
            i = 0;
            if (upgradedConsensusState_ != null)
                i += CodedOutputStream.computeMessageSize(1, getUpgradedConsensusState());
            i += unknownFields.getSerializedSize();
            memoizedSize = i;
            return i;
        }

        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof QueryOuterClass.QueryUpgradedConsensusStateResponse))
                return super.equals(obj);
            QueryOuterClass.QueryUpgradedConsensusStateResponse other = (QueryOuterClass.QueryUpgradedConsensusStateResponse) obj;
            if (hasUpgradedConsensusState() != other.hasUpgradedConsensusState())
                return false;
            if (hasUpgradedConsensusState()) {
                if (!getUpgradedConsensusState().equals(other.getUpgradedConsensusState()))
                    return false;
            }
            if (!unknownFields.equals(other.unknownFields))
                return false;
            return true;
        }

        public int hashCode() {
            if (memoizedHashCode != 0)
                return memoizedHashCode;
            int i = 41;
            i = i * 19 + getDescriptor().hashCode();
            if (hasUpgradedConsensusState()) {
                i = i * 37 + 1;
                i = i * 53 + getUpgradedConsensusState().hashCode();
            }
            i = i * 29 + unknownFields.hashCode();
            memoizedHashCode = i;
            return i;
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateResponse parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return (QueryOuterClass.QueryUpgradedConsensusStateResponse) PARSER.parseFrom(data);
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateResponse parseFrom(ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (QueryOuterClass.QueryUpgradedConsensusStateResponse) PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateResponse parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return (QueryOuterClass.QueryUpgradedConsensusStateResponse) PARSER.parseFrom(data);
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateResponse parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (QueryOuterClass.QueryUpgradedConsensusStateResponse) PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return (QueryOuterClass.QueryUpgradedConsensusStateResponse) PARSER.parseFrom(data);
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateResponse parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (QueryOuterClass.QueryUpgradedConsensusStateResponse) PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateResponse parseFrom(InputStream input)
                throws IOException {
            return (QueryOuterClass.QueryUpgradedConsensusStateResponse) GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateResponse parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (QueryOuterClass.QueryUpgradedConsensusStateResponse) GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return (QueryOuterClass.QueryUpgradedConsensusStateResponse) GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateResponse parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (QueryOuterClass.QueryUpgradedConsensusStateResponse) GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateResponse parseFrom(CodedInputStream input)
                throws IOException {
            return (QueryOuterClass.QueryUpgradedConsensusStateResponse) GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateResponse parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (QueryOuterClass.QueryUpgradedConsensusStateResponse) GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder newBuilder(
                QueryOuterClass.QueryUpgradedConsensusStateResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder()
                    : (new QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder()).mergeFrom(this);
        }

        protected QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            return new QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder(parent);
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<QueryUpgradedConsensusStateResponse> parser() {
            return PARSER;
        }

        public Parser<QueryUpgradedConsensusStateResponse> getParserForType() {
            return PARSER;
        }

        public QueryOuterClass.QueryUpgradedConsensusStateResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder
                extends GeneratedMessageV3.Builder<QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder>
                implements QueryOuterClass.QueryUpgradedConsensusStateResponseOrBuilder {
            private Any upgradedConsensusState_;
            private SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> upgradedConsensusStateBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryUpgradedConsensusStateResponse_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryUpgradedConsensusStateResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(QueryOuterClass.QueryUpgradedConsensusStateResponse.class,
                            QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders)
                    ;
            }

            public QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder clear() {
                super.clear();
                upgradedConsensusState_ = null;
                upgradedConsensusStateBuilder_ = null;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryUpgradedConsensusStateResponse_descriptor;
            }

            public QueryOuterClass.QueryUpgradedConsensusStateResponse getDefaultInstanceForType() {
                return QueryOuterClass.QueryUpgradedConsensusStateResponse.getDefaultInstance();
            }

            public QueryOuterClass.QueryUpgradedConsensusStateResponse build() {
                QueryOuterClass.QueryUpgradedConsensusStateResponse result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                return result;
            }

            public QueryOuterClass.QueryUpgradedConsensusStateResponse buildPartial() {
                QueryOuterClass.QueryUpgradedConsensusStateResponse result = new QueryOuterClass.QueryUpgradedConsensusStateResponse(
                        this);
                if (upgradedConsensusStateBuilder_ == null)
                    result.upgradedConsensusState_ = upgradedConsensusState_;
                else
                    result.upgradedConsensusState_ = (Any) upgradedConsensusStateBuilder_.build();
                onBuilt();
                return result;
            }

            public QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder clone() {
                return (QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder) super.clone();
            }

            public QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder setField(
                    Descriptors.FieldDescriptor field, Object value) {
                return (QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder) super.setField(field, value);
            }

            public QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder) super.clearField(field);
            }

            public QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder) super.clearOneof(oneof);
            }

            public QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field, int index,
                    Object value) {
                return (QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder) super.
                        setRepeatedField(field, index, value);
            }

            public QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field, Object value) {
                return (QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder) super.addRepeatedField(field,
                        value);
            }

            public QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder mergeFrom(Message other) {
                if (other instanceof QueryOuterClass.QueryUpgradedConsensusStateResponse)
                    return mergeFrom((QueryOuterClass.QueryUpgradedConsensusStateResponse) other);
                super.mergeFrom(other);
                return this;
            }

            public QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder mergeFrom(
                    QueryOuterClass.QueryUpgradedConsensusStateResponse other) {
                if (other == QueryOuterClass.QueryUpgradedConsensusStateResponse.getDefaultInstance())
                    return this;
                if (other.hasUpgradedConsensusState())
                    mergeUpgradedConsensusState(other.getUpgradedConsensusState());
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                QueryOuterClass.QueryUpgradedConsensusStateResponse parsedMessage = null;
                try {
                    parsedMessage = (QueryOuterClass.QueryUpgradedConsensusStateResponse) QueryOuterClass.QueryUpgradedConsensusStateResponse.PARSER
                        .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (QueryOuterClass.QueryUpgradedConsensusStateResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return this;
            }

            public boolean hasUpgradedConsensusState() {
                return upgradedConsensusStateBuilder_ != null || upgradedConsensusState_ != null;
            }

            public Any getUpgradedConsensusState() {
                if (upgradedConsensusStateBuilder_ == null)
                    return upgradedConsensusState_ == null
                            ? Any.getDefaultInstance() : upgradedConsensusState_;
                return (Any) upgradedConsensusStateBuilder_.getMessage();
            }

            public QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder setUpgradedConsensusState(
                    Any value) {
                if (upgradedConsensusStateBuilder_ == null) {
                    Objects.requireNonNull(value);
                    upgradedConsensusState_ = value;
                    onChanged();
                } else {
                    upgradedConsensusStateBuilder_.setMessage(value);
                }
                return this;
            }

            public QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder setUpgradedConsensusState(
                    Any.Builder builderForValue) {
                if (upgradedConsensusStateBuilder_ == null) {
                    upgradedConsensusState_ = builderForValue.build();
                    onChanged();
                } else {
                    upgradedConsensusStateBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder mergeUpgradedConsensusState(
                    Any value) {
                if (upgradedConsensusStateBuilder_ == null) {
                    if (upgradedConsensusState_ != null)
                        upgradedConsensusState_ = Any.newBuilder(upgradedConsensusState_).mergeFrom(value)
                            .buildPartial();
                    else
                        upgradedConsensusState_ = value;
                    onChanged();
                } else {
                    upgradedConsensusStateBuilder_.mergeFrom(value);
                }
                return this;
            }

            public QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder clearUpgradedConsensusState() {
                if (upgradedConsensusStateBuilder_ == null) {
                    upgradedConsensusState_ = null;
                    onChanged();
                } else {
                    upgradedConsensusState_ = null;
                    upgradedConsensusStateBuilder_ = null;
                }
                return this;
            }

            public Any.Builder getUpgradedConsensusStateBuilder() {
                onChanged();
                return (Any.Builder) getUpgradedConsensusStateFieldBuilder().getBuilder();
            }

            public AnyOrBuilder getUpgradedConsensusStateOrBuilder() {
                if (upgradedConsensusStateBuilder_ != null)
                    return (AnyOrBuilder) upgradedConsensusStateBuilder_
                        .getMessageOrBuilder();
                return upgradedConsensusState_ == null
                        ? Any.getDefaultInstance() : upgradedConsensusState_;
            }

            private SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> getUpgradedConsensusStateFieldBuilder() {
                if (upgradedConsensusStateBuilder_ == null) {
                    upgradedConsensusStateBuilder_ = new SingleFieldBuilderV3<>(getUpgradedConsensusState(),
                            getParentForChildren(), isClean());
                    upgradedConsensusState_ = null;
                }
                return upgradedConsensusStateBuilder_;
            }

            public final QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder) super.setUnknownFields(unknownFields);
            }

            public final QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (QueryOuterClass.QueryUpgradedConsensusStateResponse.Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static interface QueryUpgradedConsensusStateResponseOrBuilder extends MessageOrBuilder {
        boolean hasUpgradedConsensusState();

        Any getUpgradedConsensusState();

        AnyOrBuilder getUpgradedConsensusStateOrBuilder();
    }

    public static final class QueryUpgradedConsensusStateRequest extends GeneratedMessageV3
            implements QueryUpgradedConsensusStateRequestOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int LAST_HEIGHT_FIELD_NUMBER = 1;
        private byte memoizedIsInitialized;
        private long lastHeight_;
        private static final QueryUpgradedConsensusStateRequest DEFAULT_INSTANCE = new QueryUpgradedConsensusStateRequest();
        private static final Parser<QueryUpgradedConsensusStateRequest> PARSER = new AbstractParser<QueryUpgradedConsensusStateRequest>() {
            public QueryUpgradedConsensusStateRequest parsePartialFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new QueryUpgradedConsensusStateRequest(input, extensionRegistry);
            }
        };

        private QueryUpgradedConsensusStateRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        private QueryUpgradedConsensusStateRequest() {
            memoizedIsInitialized = -1;
        }

        protected Object newInstance(UnusedPrivateParameter unused) {
            return new QueryUpgradedConsensusStateRequest();
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private QueryUpgradedConsensusStateRequest(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFieldSetBuilder = UnknownFieldSet.newBuilder();
            boolean flag = false;
            try {
                while (!flag) {
                    int i = input.readTag();
                    switch (i) {
                        case 8:
                            lastHeight_ = input.readInt64();
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFieldSetBuilder, extensionRegistry, i))
                                flag = true;
                            break;
                        case 0:
                            flag = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                unknownFields = unknownFieldSetBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryUpgradedConsensusStateRequest_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryUpgradedConsensusStateRequest_fieldAccessorTable
                .ensureFieldAccessorsInitialized(QueryOuterClass.QueryUpgradedConsensusStateRequest.class,
                        QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder.class);
        }

        public long getLastHeight() {
            return lastHeight_;
        }

        public final boolean isInitialized() {
            byte byte0 = memoizedIsInitialized;
            if (byte0 == 1)
                return true;
            if (byte0 == 0)
                return false;
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (lastHeight_ != 0L)
                output.writeInt64(1, lastHeight_);
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int i = memoizedSize;
            if (i != -1)
                return i;
            i = 0;
            int j = i;
            if (lastHeight_ != 0L) {
                j = i;
                j += CodedOutputStream.computeInt64Size(1, lastHeight_);
            }
            j += unknownFields.getSerializedSize();
            memoizedSize = j;
            return j;
        }

        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof QueryOuterClass.QueryUpgradedConsensusStateRequest))
                return super.equals(obj);
            QueryOuterClass.QueryUpgradedConsensusStateRequest other = (QueryOuterClass.QueryUpgradedConsensusStateRequest) obj;
            if (getLastHeight() != other.getLastHeight())
                return false;
            if (!unknownFields.equals(other.unknownFields))
                return false;
            return true;
        }

        public int hashCode() {
            if (memoizedHashCode != 0)
                return memoizedHashCode;
            int i = 41;
            i = i * 19 + getDescriptor().hashCode();
            i = i * 37 + 1;
            i = i * 53 + Internal.hashLong(getLastHeight());
            i = i * 29 + unknownFields.hashCode();
            memoizedHashCode = i;
            return i;
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateRequest parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return (QueryOuterClass.QueryUpgradedConsensusStateRequest) PARSER.parseFrom(data);
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateRequest parseFrom(ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (QueryOuterClass.QueryUpgradedConsensusStateRequest) PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateRequest parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return (QueryOuterClass.QueryUpgradedConsensusStateRequest) PARSER.parseFrom(data);
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateRequest parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (QueryOuterClass.QueryUpgradedConsensusStateRequest) PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return (QueryOuterClass.QueryUpgradedConsensusStateRequest) PARSER.parseFrom(data);
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateRequest parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (QueryOuterClass.QueryUpgradedConsensusStateRequest) PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateRequest parseFrom(InputStream input)
                throws IOException {
            return (QueryOuterClass.QueryUpgradedConsensusStateRequest) GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateRequest parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (QueryOuterClass.QueryUpgradedConsensusStateRequest) GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return (QueryOuterClass.QueryUpgradedConsensusStateRequest) GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateRequest parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (QueryOuterClass.QueryUpgradedConsensusStateRequest) GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateRequest parseFrom(CodedInputStream input)
                throws IOException {
            return (QueryOuterClass.QueryUpgradedConsensusStateRequest) GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateRequest parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (QueryOuterClass.QueryUpgradedConsensusStateRequest) GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder newBuilder(
                QueryOuterClass.QueryUpgradedConsensusStateRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder()
                    : (new QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder()).mergeFrom(this);
        }

        protected QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            return new QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder(parent);
        }

        public static QueryOuterClass.QueryUpgradedConsensusStateRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<QueryUpgradedConsensusStateRequest> parser() {
            return PARSER;
        }

        public Parser<QueryUpgradedConsensusStateRequest> getParserForType() {
            return PARSER;
        }

        public QueryOuterClass.QueryUpgradedConsensusStateRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder
                extends GeneratedMessageV3.Builder<QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder>
                implements QueryOuterClass.QueryUpgradedConsensusStateRequestOrBuilder {
            private long lastHeight_;

            public static final Descriptors.Descriptor getDescriptor() {
                return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryUpgradedConsensusStateRequest_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryUpgradedConsensusStateRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(QueryOuterClass.QueryUpgradedConsensusStateRequest.class,
                            QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders)
                    ;
            }

            public QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder clear() {
                super.clear();
                lastHeight_ = 0L;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryUpgradedConsensusStateRequest_descriptor;
            }

            public QueryOuterClass.QueryUpgradedConsensusStateRequest getDefaultInstanceForType() {
                return QueryOuterClass.QueryUpgradedConsensusStateRequest.getDefaultInstance();
            }

            public QueryOuterClass.QueryUpgradedConsensusStateRequest build() {
                QueryOuterClass.QueryUpgradedConsensusStateRequest result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                return result;
            }

            public QueryOuterClass.QueryUpgradedConsensusStateRequest buildPartial() {
                QueryOuterClass.QueryUpgradedConsensusStateRequest result = new QueryOuterClass.QueryUpgradedConsensusStateRequest(
                        this);
                result.lastHeight_ = lastHeight_;
                onBuilt();
                return result;
            }

            public QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder clone() {
                return (QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder) super.clone();
            }

            public QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder setField(
                    Descriptors.FieldDescriptor field, Object value) {
                return (QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder) super.setField(field, value);
            }

            public QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder) super.clearField(field);
            }

            public QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder) super.clearOneof(oneof);
            }

            public QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field, int index,
                    Object value) {
                return (QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder) super.
                        setRepeatedField(field, index, value);
            }

            public QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field, Object value) {
                return (QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder) super.addRepeatedField(field,
                        value);
            }

            public QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder mergeFrom(Message other) {
                if (other instanceof QueryOuterClass.QueryUpgradedConsensusStateRequest)
                    return mergeFrom((QueryOuterClass.QueryUpgradedConsensusStateRequest) other);
                super.mergeFrom(other);
                return this;
            }

            public QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder mergeFrom(
                    QueryOuterClass.QueryUpgradedConsensusStateRequest other) {
                if (other == QueryOuterClass.QueryUpgradedConsensusStateRequest.getDefaultInstance())
                    return this;
                if (other.getLastHeight() != 0L)
                    setLastHeight(other.getLastHeight());
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                QueryOuterClass.QueryUpgradedConsensusStateRequest parsedMessage = null;
                try {
                    parsedMessage = (QueryOuterClass.QueryUpgradedConsensusStateRequest) QueryOuterClass.QueryUpgradedConsensusStateRequest.PARSER
                        .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (QueryOuterClass.QueryUpgradedConsensusStateRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return this;
            }

            public long getLastHeight() {
                return lastHeight_;
            }

            public QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder setLastHeight(long value) {
                lastHeight_ = value;
                onChanged();
                return this;
            }

            public QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder clearLastHeight() {
                lastHeight_ = 0L;
                onChanged();
                return this;
            }

            public final QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder) super.setUnknownFields(unknownFields);
            }

            public final QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (QueryOuterClass.QueryUpgradedConsensusStateRequest.Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static interface QueryUpgradedConsensusStateRequestOrBuilder extends MessageOrBuilder {
        long getLastHeight();
    }

    public static final class QueryAppliedPlanResponse extends GeneratedMessageV3
            implements QueryAppliedPlanResponseOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int HEIGHT_FIELD_NUMBER = 1;
        private byte memoizedIsInitialized;
        private long height_;
        private static final QueryAppliedPlanResponse DEFAULT_INSTANCE = new QueryAppliedPlanResponse();
        private static final Parser<QueryAppliedPlanResponse> PARSER = new AbstractParser<QueryAppliedPlanResponse>() {
            public QueryAppliedPlanResponse parsePartialFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new QueryAppliedPlanResponse(input, extensionRegistry);
            }
        };

        private QueryAppliedPlanResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        private QueryAppliedPlanResponse() {
            memoizedIsInitialized = -1;
        }

        protected Object newInstance(UnusedPrivateParameter unused) {
            return new QueryAppliedPlanResponse();
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private QueryAppliedPlanResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFieldSetBuilder = UnknownFieldSet.newBuilder();
            boolean flag = false;
            try {
                while (!flag) {
                    int i = input.readTag();
                    switch (i) {
                        case 8:
                            height_ = input.readInt64();
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFieldSetBuilder, extensionRegistry, i))
                                flag = true;
                            break;
                        case 0:
                            flag = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                unknownFields = unknownFieldSetBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryAppliedPlanResponse_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryAppliedPlanResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(QueryOuterClass.QueryAppliedPlanResponse.class,
                        QueryOuterClass.QueryAppliedPlanResponse.Builder.class);
        }

        public long getHeight() {
            return height_;
        }

        public final boolean isInitialized() {
            byte byte0 = memoizedIsInitialized;
            if (byte0 == 1)
                return true;
            if (byte0 == 0)
                return false;
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (height_ != 0L)
                output.writeInt64(1, height_);
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int i = memoizedSize;
            if (i != -1)
                return i;
            i = 0;
            int j = i;
            if (height_ != 0L) {
                j = i;
                j += CodedOutputStream.computeInt64Size(1, height_);
            }
            j += unknownFields.getSerializedSize();
            memoizedSize = j;
            return j;
        }

        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof QueryOuterClass.QueryAppliedPlanResponse))
                return super.equals(obj);
            QueryOuterClass.QueryAppliedPlanResponse other = (QueryOuterClass.QueryAppliedPlanResponse) obj;
            if (getHeight() != other.getHeight())
                return false;
            if (!unknownFields.equals(other.unknownFields))
                return false;
            return true;
        }

        public int hashCode() {
            if (memoizedHashCode != 0)
                return memoizedHashCode;
            int i = 41;
            i = i * 19 + getDescriptor().hashCode();
            i = i * 37 + 1;
            i = i * 53 + Internal.hashLong(getHeight());
            i = i * 29 + unknownFields.hashCode();
            memoizedHashCode = i;
            return i;
        }

        public static QueryOuterClass.QueryAppliedPlanResponse parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return (QueryOuterClass.QueryAppliedPlanResponse) PARSER.parseFrom(data);
        }

        public static QueryOuterClass.QueryAppliedPlanResponse parseFrom(ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (QueryOuterClass.QueryAppliedPlanResponse) PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryOuterClass.QueryAppliedPlanResponse parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return (QueryOuterClass.QueryAppliedPlanResponse) PARSER.parseFrom(data);
        }

        public static QueryOuterClass.QueryAppliedPlanResponse parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (QueryOuterClass.QueryAppliedPlanResponse) PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryOuterClass.QueryAppliedPlanResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return (QueryOuterClass.QueryAppliedPlanResponse) PARSER.parseFrom(data);
        }

        public static QueryOuterClass.QueryAppliedPlanResponse parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (QueryOuterClass.QueryAppliedPlanResponse) PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryOuterClass.QueryAppliedPlanResponse parseFrom(InputStream input)
                throws IOException {
            return (QueryOuterClass.QueryAppliedPlanResponse) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static QueryOuterClass.QueryAppliedPlanResponse parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (QueryOuterClass.QueryAppliedPlanResponse) GeneratedMessageV3.parseWithIOException(PARSER, input,
                    extensionRegistry);
        }

        public static QueryOuterClass.QueryAppliedPlanResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return (QueryOuterClass.QueryAppliedPlanResponse) GeneratedMessageV3.parseDelimitedWithIOException(PARSER,
                    input);
        }

        public static QueryOuterClass.QueryAppliedPlanResponse parseDelimitedFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (QueryOuterClass.QueryAppliedPlanResponse) GeneratedMessageV3.parseDelimitedWithIOException(PARSER,
                    input, extensionRegistry);
        }

        public static QueryOuterClass.QueryAppliedPlanResponse parseFrom(CodedInputStream input)
                throws IOException {
            return (QueryOuterClass.QueryAppliedPlanResponse) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static QueryOuterClass.QueryAppliedPlanResponse parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (QueryOuterClass.QueryAppliedPlanResponse) GeneratedMessageV3.parseWithIOException(PARSER, input,
                    extensionRegistry);
        }

        public QueryOuterClass.QueryAppliedPlanResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static QueryOuterClass.QueryAppliedPlanResponse.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static QueryOuterClass.QueryAppliedPlanResponse.Builder newBuilder(
                QueryOuterClass.QueryAppliedPlanResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public QueryOuterClass.QueryAppliedPlanResponse.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new QueryOuterClass.QueryAppliedPlanResponse.Builder()
                    : (new QueryOuterClass.QueryAppliedPlanResponse.Builder()).mergeFrom(this);
        }

        protected QueryOuterClass.QueryAppliedPlanResponse.Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            return new QueryOuterClass.QueryAppliedPlanResponse.Builder(parent);
        }

        public static QueryOuterClass.QueryAppliedPlanResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<QueryAppliedPlanResponse> parser() {
            return PARSER;
        }

        public Parser<QueryAppliedPlanResponse> getParserForType() {
            return PARSER;
        }

        public QueryOuterClass.QueryAppliedPlanResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder
                extends GeneratedMessageV3.Builder<QueryOuterClass.QueryAppliedPlanResponse.Builder>
                implements QueryOuterClass.QueryAppliedPlanResponseOrBuilder {
            private long height_;

            public static final Descriptors.Descriptor getDescriptor() {
                return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryAppliedPlanResponse_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryAppliedPlanResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(QueryOuterClass.QueryAppliedPlanResponse.class,
                            QueryOuterClass.QueryAppliedPlanResponse.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders)
                    ;
            }

            public QueryOuterClass.QueryAppliedPlanResponse.Builder clear() {
                super.clear();
                height_ = 0L;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryAppliedPlanResponse_descriptor;
            }

            public QueryOuterClass.QueryAppliedPlanResponse getDefaultInstanceForType() {
                return QueryOuterClass.QueryAppliedPlanResponse.getDefaultInstance();
            }

            public QueryOuterClass.QueryAppliedPlanResponse build() {
                QueryOuterClass.QueryAppliedPlanResponse result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                return result;
            }

            public QueryOuterClass.QueryAppliedPlanResponse buildPartial() {
                QueryOuterClass.QueryAppliedPlanResponse result = new QueryOuterClass.QueryAppliedPlanResponse(
                        this);
                result.height_ = height_;
                onBuilt();
                return result;
            }

            public QueryOuterClass.QueryAppliedPlanResponse.Builder clone() {
                return (QueryOuterClass.QueryAppliedPlanResponse.Builder) super.clone();
            }

            public QueryOuterClass.QueryAppliedPlanResponse.Builder setField(
                    Descriptors.FieldDescriptor field, Object value) {
                return (QueryOuterClass.QueryAppliedPlanResponse.Builder) super.setField(field, value);
            }

            public QueryOuterClass.QueryAppliedPlanResponse.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (QueryOuterClass.QueryAppliedPlanResponse.Builder) super.clearField(field);
            }

            public QueryOuterClass.QueryAppliedPlanResponse.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (QueryOuterClass.QueryAppliedPlanResponse.Builder) super.clearOneof(oneof);
            }

            public QueryOuterClass.QueryAppliedPlanResponse.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (QueryOuterClass.QueryAppliedPlanResponse.Builder) super.setRepeatedField(field, index, value);
            }

            public QueryOuterClass.QueryAppliedPlanResponse.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field, Object value) {
                return (QueryOuterClass.QueryAppliedPlanResponse.Builder) super.addRepeatedField(field, value);
            }

            public QueryOuterClass.QueryAppliedPlanResponse.Builder mergeFrom(Message other) {
                if (other instanceof QueryOuterClass.QueryAppliedPlanResponse)
                    return mergeFrom((QueryOuterClass.QueryAppliedPlanResponse) other);
                super.mergeFrom(other);
                return this;
            }

            public QueryOuterClass.QueryAppliedPlanResponse.Builder mergeFrom(
                    QueryOuterClass.QueryAppliedPlanResponse other) {
                if (other == QueryOuterClass.QueryAppliedPlanResponse.getDefaultInstance())
                    return this;
                if (other.getHeight() != 0L)
                    setHeight(other.getHeight());
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public QueryOuterClass.QueryAppliedPlanResponse.Builder mergeFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                QueryOuterClass.QueryAppliedPlanResponse parsedMessage = null;
                try {
                    parsedMessage = (QueryOuterClass.QueryAppliedPlanResponse) QueryOuterClass.QueryAppliedPlanResponse.PARSER
                        .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (QueryOuterClass.QueryAppliedPlanResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return this;
            }

            public long getHeight() {
                return height_;
            }

            public QueryOuterClass.QueryAppliedPlanResponse.Builder setHeight(long value) {
                height_ = value;
                onChanged();
                return this;
            }

            public QueryOuterClass.QueryAppliedPlanResponse.Builder clearHeight() {
                height_ = 0L;
                onChanged();
                return this;
            }

            public final QueryOuterClass.QueryAppliedPlanResponse.Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (QueryOuterClass.QueryAppliedPlanResponse.Builder) super.setUnknownFields(unknownFields);
            }

            public final QueryOuterClass.QueryAppliedPlanResponse.Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (QueryOuterClass.QueryAppliedPlanResponse.Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static interface QueryAppliedPlanResponseOrBuilder extends MessageOrBuilder {
        long getHeight();
    }

    public static final class QueryAppliedPlanRequest extends GeneratedMessageV3
            implements QueryAppliedPlanRequestOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int NAME_FIELD_NUMBER = 1;
        private byte memoizedIsInitialized;
        private volatile Object name_;
        private static final QueryAppliedPlanRequest DEFAULT_INSTANCE = new QueryAppliedPlanRequest();
        private static final Parser<QueryAppliedPlanRequest> PARSER = new AbstractParser<QueryAppliedPlanRequest>() {
            public QueryAppliedPlanRequest parsePartialFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new QueryAppliedPlanRequest(input, extensionRegistry);
            }
        };

        private QueryAppliedPlanRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        private QueryAppliedPlanRequest() {
            memoizedIsInitialized = -1;
            name_ = "";
        }

        protected Object newInstance(UnusedPrivateParameter unused) {
            return new QueryAppliedPlanRequest();
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private QueryAppliedPlanRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFieldSetBuilder = UnknownFieldSet.newBuilder();
            boolean flag = false;
            try {
                while (!flag) {
                    int i = input.readTag();
                    switch (i) {
                        case 10:
                            name_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFieldSetBuilder, extensionRegistry, i))
                                flag = true;
                            break;
                        case 0:
                            flag = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                unknownFields = unknownFieldSetBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryAppliedPlanRequest_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryAppliedPlanRequest_fieldAccessorTable
                .ensureFieldAccessorsInitialized(QueryOuterClass.QueryAppliedPlanRequest.class,
                        QueryOuterClass.QueryAppliedPlanRequest.Builder.class);
        }

        public String getName() {
            Object ref = name_;
            if (ref instanceof String)
                return (String) ref;
            String s = ((ByteString) ref).toStringUtf8();
            name_ = s;
            return s;
        }

        public ByteString getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString bString = ByteString.copyFromUtf8((String) ref);
                name_ = bString;
                return bString;
            }
            return (ByteString) ref;
        }

        public final boolean isInitialized() {
            byte byte0 = memoizedIsInitialized;
            if (byte0 == 1)
                return true;
            if (byte0 == 0)
                return false;
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getNameBytes().isEmpty())
                GeneratedMessageV3.writeString(output, 1, name_);
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int i = memoizedSize;
            if (i != -1)
                return i;
            i = 0;
            int j = i;
            if (!getNameBytes().isEmpty())
                j = i + GeneratedMessageV3.computeStringSize(1, name_);
            j += unknownFields.getSerializedSize();
            memoizedSize = j;
            return j;
        }

        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof QueryOuterClass.QueryAppliedPlanRequest))
                return super.equals(obj);
            QueryOuterClass.QueryAppliedPlanRequest other = (QueryOuterClass.QueryAppliedPlanRequest) obj;
            if (!getName().equals(other.getName()))
                return false;
            if (!unknownFields.equals(other.unknownFields))
                return false;
            return true;
        }

        public int hashCode() {
            if (memoizedHashCode != 0)
                return memoizedHashCode;
            int i = 41;
            i = i * 19 + getDescriptor().hashCode();
            i = i * 37 + 1;
            i = i * 53 + getName().hashCode();
            i = i * 29 + unknownFields.hashCode();
            memoizedHashCode = i;
            return i;
        }

        public static QueryOuterClass.QueryAppliedPlanRequest parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return (QueryOuterClass.QueryAppliedPlanRequest) PARSER.parseFrom(data);
        }

        public static QueryOuterClass.QueryAppliedPlanRequest parseFrom(ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (QueryOuterClass.QueryAppliedPlanRequest) PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryOuterClass.QueryAppliedPlanRequest parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return (QueryOuterClass.QueryAppliedPlanRequest) PARSER.parseFrom(data);
        }

        public static QueryOuterClass.QueryAppliedPlanRequest parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (QueryOuterClass.QueryAppliedPlanRequest) PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryOuterClass.QueryAppliedPlanRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return (QueryOuterClass.QueryAppliedPlanRequest) PARSER.parseFrom(data);
        }

        public static QueryOuterClass.QueryAppliedPlanRequest parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (QueryOuterClass.QueryAppliedPlanRequest) PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryOuterClass.QueryAppliedPlanRequest parseFrom(InputStream input)
                throws IOException {
            return (QueryOuterClass.QueryAppliedPlanRequest) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static QueryOuterClass.QueryAppliedPlanRequest parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (QueryOuterClass.QueryAppliedPlanRequest) GeneratedMessageV3.parseWithIOException(PARSER, input,
                    extensionRegistry);
        }

        public static QueryOuterClass.QueryAppliedPlanRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return (QueryOuterClass.QueryAppliedPlanRequest) GeneratedMessageV3.parseDelimitedWithIOException(PARSER,
                    input);
        }

        public static QueryOuterClass.QueryAppliedPlanRequest parseDelimitedFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (QueryOuterClass.QueryAppliedPlanRequest) GeneratedMessageV3.parseDelimitedWithIOException(PARSER,
                    input, extensionRegistry);
        }

        public static QueryOuterClass.QueryAppliedPlanRequest parseFrom(CodedInputStream input)
                throws IOException {
            return (QueryOuterClass.QueryAppliedPlanRequest) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static QueryOuterClass.QueryAppliedPlanRequest parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (QueryOuterClass.QueryAppliedPlanRequest) GeneratedMessageV3.parseWithIOException(PARSER, input,
                    extensionRegistry);
        }

        public QueryOuterClass.QueryAppliedPlanRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static QueryOuterClass.QueryAppliedPlanRequest.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static QueryOuterClass.QueryAppliedPlanRequest.Builder newBuilder(
                QueryOuterClass.QueryAppliedPlanRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public QueryOuterClass.QueryAppliedPlanRequest.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new QueryOuterClass.QueryAppliedPlanRequest.Builder()
                    : (new QueryOuterClass.QueryAppliedPlanRequest.Builder()).mergeFrom(this);
        }

        protected QueryOuterClass.QueryAppliedPlanRequest.Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            return new QueryOuterClass.QueryAppliedPlanRequest.Builder(parent);
        }

        public static QueryOuterClass.QueryAppliedPlanRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<QueryAppliedPlanRequest> parser() {
            return PARSER;
        }

        public Parser<QueryAppliedPlanRequest> getParserForType() {
            return PARSER;
        }

        public QueryOuterClass.QueryAppliedPlanRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder
                extends GeneratedMessageV3.Builder<QueryOuterClass.QueryAppliedPlanRequest.Builder>
                implements QueryOuterClass.QueryAppliedPlanRequestOrBuilder {
            private Object name_;

            public static final Descriptors.Descriptor getDescriptor() {
                return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryAppliedPlanRequest_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryAppliedPlanRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(QueryOuterClass.QueryAppliedPlanRequest.class,
                            QueryOuterClass.QueryAppliedPlanRequest.Builder.class);
            }

            private Builder() {
                name_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                name_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders)
                    ;
            }

            public QueryOuterClass.QueryAppliedPlanRequest.Builder clear() {
                super.clear();
                name_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryAppliedPlanRequest_descriptor;
            }

            public QueryOuterClass.QueryAppliedPlanRequest getDefaultInstanceForType() {
                return QueryOuterClass.QueryAppliedPlanRequest.getDefaultInstance();
            }

            public QueryOuterClass.QueryAppliedPlanRequest build() {
                QueryOuterClass.QueryAppliedPlanRequest result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                return result;
            }

            public QueryOuterClass.QueryAppliedPlanRequest buildPartial() {
                QueryOuterClass.QueryAppliedPlanRequest result = new QueryOuterClass.QueryAppliedPlanRequest(
                        this);
                result.name_ = name_;
                onBuilt();
                return result;
            }

            public QueryOuterClass.QueryAppliedPlanRequest.Builder clone() {
                return (QueryOuterClass.QueryAppliedPlanRequest.Builder) super.clone();
            }

            public QueryOuterClass.QueryAppliedPlanRequest.Builder setField(Descriptors.FieldDescriptor field,
                    Object value) {
                return (QueryOuterClass.QueryAppliedPlanRequest.Builder) super.setField(field, value);
            }

            public QueryOuterClass.QueryAppliedPlanRequest.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (QueryOuterClass.QueryAppliedPlanRequest.Builder) super.clearField(field);
            }

            public QueryOuterClass.QueryAppliedPlanRequest.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (QueryOuterClass.QueryAppliedPlanRequest.Builder) super.clearOneof(oneof);
            }

            public QueryOuterClass.QueryAppliedPlanRequest.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field, int index,
                    Object value) {
                return (QueryOuterClass.QueryAppliedPlanRequest.Builder) super.setRepeatedField(field, index, value);
            }

            public QueryOuterClass.QueryAppliedPlanRequest.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field, Object value) {
                return (QueryOuterClass.QueryAppliedPlanRequest.Builder) super.addRepeatedField(field, value);
            }

            public QueryOuterClass.QueryAppliedPlanRequest.Builder mergeFrom(Message other) {
                if (other instanceof QueryOuterClass.QueryAppliedPlanRequest)
                    return mergeFrom((QueryOuterClass.QueryAppliedPlanRequest) other);
                super.mergeFrom(other);
                return this;
            }

            public QueryOuterClass.QueryAppliedPlanRequest.Builder mergeFrom(QueryOuterClass.QueryAppliedPlanRequest other) {
                if (other == QueryOuterClass.QueryAppliedPlanRequest.getDefaultInstance())
                    return this;
                if (!other.getName().isEmpty()) {
                    name_ = other.name_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public QueryOuterClass.QueryAppliedPlanRequest.Builder mergeFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                QueryOuterClass.QueryAppliedPlanRequest parsedMessage = null;
                try {
                    parsedMessage = (QueryOuterClass.QueryAppliedPlanRequest) QueryOuterClass.QueryAppliedPlanRequest.PARSER
                        .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (QueryOuterClass.QueryAppliedPlanRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return this;
            }

            public String getName() {
                Object ref = name_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    name_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getNameBytes() {
                Object ref = name_;
                if (ref instanceof String) {
                    ByteString bString = ByteString.copyFromUtf8((String) ref);
                    name_ = bString;
                    return bString;
                }
                return (ByteString) ref;
            }

            public QueryOuterClass.QueryAppliedPlanRequest.Builder setName(String value) {
                Objects.requireNonNull(value);
                name_ = value;
                onChanged();
                return this;
            }

            public QueryOuterClass.QueryAppliedPlanRequest.Builder clearName() {
                name_ = QueryOuterClass.QueryAppliedPlanRequest.getDefaultInstance().getName();
                onChanged();
                return this;
            }

            public QueryOuterClass.QueryAppliedPlanRequest.Builder setNameBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                name_ = value;
                onChanged();
                return this;
            }

            public final QueryOuterClass.QueryAppliedPlanRequest.Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (QueryOuterClass.QueryAppliedPlanRequest.Builder) super.setUnknownFields(unknownFields);
            }

            public final QueryOuterClass.QueryAppliedPlanRequest.Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (QueryOuterClass.QueryAppliedPlanRequest.Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static interface QueryAppliedPlanRequestOrBuilder extends MessageOrBuilder {
        String getName();

        ByteString getNameBytes();
    }

    public static final class QueryCurrentPlanResponse extends GeneratedMessageV3
            implements QueryCurrentPlanResponseOrBuilder {
        private static final long serialVersionUID = 0L;

        public static final int PLAN_FIELD_NUMBER = 1;

        private byte memoizedIsInitialized;

        private Upgrade.Plan plan_;

        private static final QueryCurrentPlanResponse DEFAULT_INSTANCE = new QueryCurrentPlanResponse();

        private static final Parser<QueryCurrentPlanResponse> PARSER = (Parser<QueryCurrentPlanResponse>) new AbstractParser<QueryCurrentPlanResponse>() {
            public QueryOuterClass.QueryCurrentPlanResponse parsePartialFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new QueryOuterClass.QueryCurrentPlanResponse(input, extensionRegistry);
            }
        };

        private QueryCurrentPlanResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private QueryCurrentPlanResponse() {
            this.memoizedIsInitialized = -1;
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new QueryCurrentPlanResponse();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private QueryCurrentPlanResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFieldSetBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        case 10: {
                            Upgrade.Plan.Builder builder = null;
                            if (this.plan_ != null)
                                builder = this.plan_.toBuilder();
                            this.plan_ = (Upgrade.Plan) input.readMessage(Upgrade.Plan.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.plan_);
                                this.plan_ = builder.buildPartial();
                            }
                            continue;
                        }
                    }
                    if (!parseUnknownField(input, unknownFieldSetBuilder, extensionRegistry, tag))
                        done = true;
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e))
                        .setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldSetBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryCurrentPlanResponse_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryCurrentPlanResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(QueryOuterClass.QueryCurrentPlanResponse.class, Builder.class);
        }

        public boolean hasPlan() {
            return (this.plan_ != null);
        }

        public Upgrade.Plan getPlan() {
            return (this.plan_ == null) ? Upgrade.Plan.getDefaultInstance() : this.plan_;
        }

        public Upgrade.PlanOrBuilder getPlanOrBuilder() {
            return getPlan();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.plan_ != null)
                output.writeMessage(1, getPlan());
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1)
                return size;
            size = 0;
            if (this.plan_ != null)
                size += CodedOutputStream.computeMessageSize(1, getPlan());
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof QueryOuterClass.QueryCurrentPlanResponse))
                return super.equals(obj);
            QueryCurrentPlanResponse other = (QueryCurrentPlanResponse) obj;
            if (hasPlan() != other.hasPlan())
                return false;
            if (hasPlan() &&
                    !getPlan().equals(other.getPlan()))
                return false;
            if (!this.unknownFields.equals(other.unknownFields))
                return false;
            return true;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0)
                return this.memoizedHashCode;
            int hash = 41;
            hash = hash * 19 + getDescriptor().hashCode();
            if (hasPlan()) {
                hash = hash * 37 + 1;
                hash = hash * 53 + getPlan().hashCode();
            }
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static QueryCurrentPlanResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QueryCurrentPlanResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryCurrentPlanResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QueryCurrentPlanResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryCurrentPlanResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QueryCurrentPlanResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryCurrentPlanResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static QueryCurrentPlanResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static QueryCurrentPlanResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static QueryCurrentPlanResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static QueryCurrentPlanResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static QueryCurrentPlanResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(QueryOuterClass.QueryCurrentPlanResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static QueryOuterClass.QueryCurrentPlanResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<QueryCurrentPlanResponse> parser() {
            return PARSER;
        }

        public Parser<QueryCurrentPlanResponse> getParserForType() {
            return PARSER;
        }

        public QueryOuterClass.QueryCurrentPlanResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements QueryOuterClass.QueryCurrentPlanResponseOrBuilder {
            private Upgrade.Plan plan_;

            private SingleFieldBuilderV3<Upgrade.Plan, Upgrade.Plan.Builder, Upgrade.PlanOrBuilder> planBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryCurrentPlanResponse_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryCurrentPlanResponse_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(QueryOuterClass.QueryCurrentPlanResponse.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders);
            }

            public Builder clear() {
                super.clear();
                this.plan_ = null;
                this.planBuilder_ = null;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryCurrentPlanResponse_descriptor;
            }

            public QueryOuterClass.QueryCurrentPlanResponse getDefaultInstanceForType() {
                return QueryOuterClass.QueryCurrentPlanResponse.getDefaultInstance();
            }

            public QueryOuterClass.QueryCurrentPlanResponse build() {
                QueryOuterClass.QueryCurrentPlanResponse result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                return result;
            }

            public QueryOuterClass.QueryCurrentPlanResponse buildPartial() {
                QueryOuterClass.QueryCurrentPlanResponse result = new QueryOuterClass.QueryCurrentPlanResponse(this);
                if (this.planBuilder_ == null) {
                    result.plan_ = this.plan_;
                } else {
                    result.plan_ = (Upgrade.Plan)this.planBuilder_.build();
                }
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder)super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof QueryOuterClass.QueryCurrentPlanResponse)
                    return mergeFrom((QueryOuterClass.QueryCurrentPlanResponse)other);
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(QueryOuterClass.QueryCurrentPlanResponse other) {
                if (other == QueryOuterClass.QueryCurrentPlanResponse.getDefaultInstance())
                    return this;
                if (other.hasPlan())
                    mergePlan(other.getPlan());
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                QueryOuterClass.QueryCurrentPlanResponse parsedMessage = null;
                try {
                    parsedMessage = (QueryOuterClass.QueryCurrentPlanResponse) QueryOuterClass.QueryCurrentPlanResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (QueryOuterClass.QueryCurrentPlanResponse)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return this;
            }

            public boolean hasPlan() {
                return (this.planBuilder_ != null || this.plan_ != null);
            }

            public Upgrade.Plan getPlan() {
                if (this.planBuilder_ == null)
                    return (this.plan_ == null) ? Upgrade.Plan.getDefaultInstance() : this.plan_;
                return (Upgrade.Plan)this.planBuilder_.getMessage();
            }

            public Builder setPlan(Upgrade.Plan value) {
                if (this.planBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.plan_ = value;
                    onChanged();
                } else {
                    this.planBuilder_.setMessage(value);
                }
                return this;
            }

            public Builder setPlan(Upgrade.Plan.Builder builderForValue) {
                if (this.planBuilder_ == null) {
                    this.plan_ = builderForValue.build();
                    onChanged();
                } else {
                    this.planBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergePlan(Upgrade.Plan value) {
                if (this.planBuilder_ == null) {
                    if (this.plan_ != null) {
                        this.plan_ = ((Upgrade.Plan.Builder)Upgrade.Plan.newBuilder(this.plan_).mergeFrom(value)).buildPartial();
                    } else {
                        this.plan_ = value;
                    }
                    onChanged();
                } else {
                    this.planBuilder_.mergeFrom(value);
                }
                return this;
            }

            public Builder clearPlan() {
                if (this.planBuilder_ == null) {
                    this.plan_ = null;
                    onChanged();
                } else {
                    this.plan_ = null;
                    this.planBuilder_ = null;
                }
                return this;
            }

            public Upgrade.Plan.Builder getPlanBuilder() {
                onChanged();
                return (Upgrade.Plan.Builder)getPlanFieldBuilder().getBuilder();
            }

            public Upgrade.PlanOrBuilder getPlanOrBuilder() {
                if (this.planBuilder_ != null)
                    return (Upgrade.PlanOrBuilder)this.planBuilder_.getMessageOrBuilder();
                return (this.plan_ == null) ?
                        Upgrade.Plan.getDefaultInstance() : this.plan_;
            }

            private SingleFieldBuilderV3<Upgrade.Plan, Upgrade.Plan.Builder, Upgrade.PlanOrBuilder> getPlanFieldBuilder() {
                if (this.planBuilder_ == null) {
                    this.planBuilder_ = new SingleFieldBuilderV3<>(getPlan(),
                            getParentForChildren(), isClean());
                    this.plan_ = null;
                }
                return this.planBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static final class QueryCurrentPlanRequest extends GeneratedMessageV3
            implements QueryCurrentPlanRequestOrBuilder {
        private static final long serialVersionUID = 0L;

        private byte memoizedIsInitialized;

        private static final QueryCurrentPlanRequest DEFAULT_INSTANCE = new QueryCurrentPlanRequest();

        private static final Parser<QueryCurrentPlanRequest> PARSER = (Parser<QueryCurrentPlanRequest>) new AbstractParser<QueryCurrentPlanRequest>() {
            public QueryOuterClass.QueryCurrentPlanRequest parsePartialFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new QueryOuterClass.QueryCurrentPlanRequest(input, extensionRegistry);
            }
        };

        private QueryCurrentPlanRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private QueryCurrentPlanRequest() {
            this.memoizedIsInitialized = -1;
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new QueryCurrentPlanRequest();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private QueryCurrentPlanRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFieldSetBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0 || !parseUnknownField(input, unknownFieldSetBuilder, extensionRegistry, tag))
                        done = true;
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e))
                        .setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldSetBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryCurrentPlanRequest_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryCurrentPlanRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(QueryOuterClass.QueryCurrentPlanRequest.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1)
                return size;
            size = 0;
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof QueryCurrentPlanRequest))
                return super.equals(obj);
            QueryCurrentPlanRequest other = (QueryCurrentPlanRequest) obj;
            if (!this.unknownFields.equals(other.unknownFields))
                return false;
            return true;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0)
                return this.memoizedHashCode;
            int hash = 41;
            hash = hash * 19 + getDescriptor().hashCode();
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static QueryCurrentPlanRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QueryCurrentPlanRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryCurrentPlanRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QueryCurrentPlanRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryCurrentPlanRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QueryCurrentPlanRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryCurrentPlanRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static QueryCurrentPlanRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static QueryCurrentPlanRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static QueryCurrentPlanRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static QueryCurrentPlanRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static QueryCurrentPlanRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(QueryOuterClass.QueryCurrentPlanRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static QueryOuterClass.QueryCurrentPlanRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<QueryCurrentPlanRequest> parser() {
            return PARSER;
        }

        public Parser<QueryCurrentPlanRequest> getParserForType() {
            return PARSER;
        }

        public QueryOuterClass.QueryCurrentPlanRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements QueryOuterClass.QueryCurrentPlanRequestOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryCurrentPlanRequest_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryCurrentPlanRequest_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(QueryOuterClass.QueryCurrentPlanRequest.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders);
            }

            public Builder clear() {
                super.clear();
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return QueryOuterClass.internal_static_cosmos_upgrade_v1beta1_QueryCurrentPlanRequest_descriptor;
            }

            public QueryOuterClass.QueryCurrentPlanRequest getDefaultInstanceForType() {
                return QueryOuterClass.QueryCurrentPlanRequest.getDefaultInstance();
            }

            public QueryOuterClass.QueryCurrentPlanRequest build() {
                QueryOuterClass.QueryCurrentPlanRequest result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                return result;
            }

            public QueryOuterClass.QueryCurrentPlanRequest buildPartial() {
                QueryOuterClass.QueryCurrentPlanRequest result = new QueryOuterClass.QueryCurrentPlanRequest(this);
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder)super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof QueryOuterClass.QueryCurrentPlanRequest)
                    return mergeFrom((QueryOuterClass.QueryCurrentPlanRequest)other);
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(QueryOuterClass.QueryCurrentPlanRequest other) {
                if (other == QueryOuterClass.QueryCurrentPlanRequest.getDefaultInstance())
                    return this;
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                QueryOuterClass.QueryCurrentPlanRequest parsedMessage = null;
                try {
                    parsedMessage = (QueryOuterClass.QueryCurrentPlanRequest) QueryOuterClass.QueryCurrentPlanRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (QueryOuterClass.QueryCurrentPlanRequest)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static interface QueryCurrentPlanResponseOrBuilder extends MessageOrBuilder {
        boolean hasPlan();

        Upgrade.Plan getPlan();

        Upgrade.PlanOrBuilder getPlanOrBuilder();
    }

    public static interface QueryCurrentPlanRequestOrBuilder extends MessageOrBuilder {
    }

    static {
        String[] arrayOfString = new String[0];
        internal_static_cosmos_upgrade_v1beta1_QueryCurrentPlanRequest_descriptor = getDescriptor()
            .getMessageTypes().get(0);
        internal_static_cosmos_upgrade_v1beta1_QueryCurrentPlanRequest_fieldAccessorTable = new GeneratedMessageV3
            .FieldAccessorTable(internal_static_cosmos_upgrade_v1beta1_QueryCurrentPlanRequest_descriptor,
                arrayOfString);
        internal_static_cosmos_upgrade_v1beta1_QueryCurrentPlanResponse_descriptor = getDescriptor()
            .getMessageTypes().get(1);
        arrayOfString = new String[] { "Plan" };
        internal_static_cosmos_upgrade_v1beta1_QueryCurrentPlanResponse_fieldAccessorTable = new GeneratedMessageV3
            .FieldAccessorTable(internal_static_cosmos_upgrade_v1beta1_QueryCurrentPlanResponse_descriptor,
                arrayOfString);
        internal_static_cosmos_upgrade_v1beta1_QueryAppliedPlanRequest_descriptor = getDescriptor()
            .getMessageTypes().get(2);
        arrayOfString = new String[] { "Name" };
        internal_static_cosmos_upgrade_v1beta1_QueryAppliedPlanRequest_fieldAccessorTable = new GeneratedMessageV3
            .FieldAccessorTable(internal_static_cosmos_upgrade_v1beta1_QueryAppliedPlanRequest_descriptor,
                arrayOfString);
        internal_static_cosmos_upgrade_v1beta1_QueryAppliedPlanResponse_descriptor = getDescriptor()
            .getMessageTypes().get(3);
        arrayOfString = new String[] { "Height" };
        internal_static_cosmos_upgrade_v1beta1_QueryAppliedPlanResponse_fieldAccessorTable = new GeneratedMessageV3
            .FieldAccessorTable(internal_static_cosmos_upgrade_v1beta1_QueryAppliedPlanResponse_descriptor,
                arrayOfString);
        internal_static_cosmos_upgrade_v1beta1_QueryUpgradedConsensusStateRequest_descriptor = getDescriptor()
            .getMessageTypes().get(4);
        arrayOfString = new String[] { "LastHeight" };
        internal_static_cosmos_upgrade_v1beta1_QueryUpgradedConsensusStateRequest_fieldAccessorTable = new GeneratedMessageV3
            .FieldAccessorTable(internal_static_cosmos_upgrade_v1beta1_QueryUpgradedConsensusStateRequest_descriptor,
                arrayOfString);
        internal_static_cosmos_upgrade_v1beta1_QueryUpgradedConsensusStateResponse_descriptor = getDescriptor()
            .getMessageTypes().get(5);
        arrayOfString = new String[] { "UpgradedConsensusState" };
        internal_static_cosmos_upgrade_v1beta1_QueryUpgradedConsensusStateResponse_fieldAccessorTable = new GeneratedMessageV3
            .FieldAccessorTable(internal_static_cosmos_upgrade_v1beta1_QueryUpgradedConsensusStateResponse_descriptor,
                arrayOfString);
        ExtensionRegistry extensionRegistry = ExtensionRegistry.newInstance();
        extensionRegistry.add(AnnotationsProto.http);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, (ExtensionRegistry)extensionRegistry);
        AnyProto.getDescriptor();
        AnnotationsProto.getDescriptor();
        Upgrade.getDescriptor();
    }
}
