package cosmos.params.v1beta1;

import com.google.api.AnnotationsProto;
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class QueryOuterClass {

  private static final Descriptors.Descriptor
      internal_static_cosmos_params_v1beta1_QueryParamsRequest_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable
      internal_static_cosmos_params_v1beta1_QueryParamsRequest_fieldAccessorTable;
  private static final Descriptors.Descriptor
      internal_static_cosmos_params_v1beta1_QueryParamsResponse_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable
      internal_static_cosmos_params_v1beta1_QueryParamsResponse_fieldAccessorTable;
  private static Descriptors.FileDescriptor descriptor;

  static {
    String[] descriptorData = {
        "\n" +
            "!cosmos/params/v1beta1/query.proto\u0012\u0015" +
            "cosmos.params.v1beta1\u001a\u0014gogoproto/gogo.proto\u001a\u001c" +
            "google/api/annotations.proto\u001a\"cosmos/params/v" +
            "1beta1/params.proto\"3\n" +
            "\u0012QueryParamsRequest\u0012\u0010\n" +
            "\bsubspace\u0018\u0001 \u0001(\t\u0012\u000b\n" +
            "\u0003key\u0018\u0002 \u0001(\t\"N\n" +
            "\u0013QueryParamsResponse\u00127\n" +
            "\u0005param\u0018\u0001 \u0001(\u000b2\".cosmos.params.v1beta1.ParamChangeB\u0004\u00c8\u00de\u001f\u00002\u0090\u0001\n" +
            "\u0005Query\u0012\u0086\u0001\n" +
            "\u0006Params\u0012).cosmos.params.v1beta1.QueryParamsRequest\u001a*.c" +
            "osmos.params.v1beta1.QueryParamsResponse\"%\u0082\u00d3\u00e4\u0093\u0002" +
            "\u001f\u0012\u001d/cosmos/params/v1beta1/paramsB6Z4github.com/cosmos/c" +
            "osmos-sdk/x/params/types/proposalb\u0006proto3"
    };
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {
        GoGoProtos.getDescriptor(),
        com.google.api.AnnotationsProto.getDescriptor(),
        Params.getDescriptor(),
    });
    internal_static_cosmos_params_v1beta1_QueryParamsRequest_descriptor = getDescriptor().getMessageTypes().get(0);
    internal_static_cosmos_params_v1beta1_QueryParamsRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_cosmos_params_v1beta1_QueryParamsRequest_descriptor,
        new String[] { "Subspace", "Key", });
    internal_static_cosmos_params_v1beta1_QueryParamsResponse_descriptor = getDescriptor().getMessageTypes().get(1);
    internal_static_cosmos_params_v1beta1_QueryParamsResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_cosmos_params_v1beta1_QueryParamsResponse_descriptor,
        new String[] { "Param", });
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    registry.add(GoGoProtos.nullable);
    registry.add(com.google.api.AnnotationsProto.http);
    Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
    GoGoProtos.getDescriptor();
    com.google.api.AnnotationsProto.getDescriptor();
    Params.getDescriptor();
  }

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

  /**
   * <pre>
   * QueryParamsResponse is response type for the Query/Params RPC method.
   * </pre>
   *
   * Protobuf type {@code cosmos.params.v1beta1.QueryParamsResponse}
   */
  public static final class QueryParamsResponse extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:cosmos.params.v1beta1.QueryParamsResponse)
      QueryParamsResponseOrBuilder {
    // @@protoc_insertion_point(attribute_implements:cosmos.params.v1beta1.QueryParamsResponse)
    public static final int PARAM_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;

    private QueryParamsResponse(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private QueryParamsResponse() {
      param_ = null;
    }

    private QueryParamsResponse(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      Objects.requireNonNull(extensionRegistry);
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              Params.ParamChange.Builder subBuilder = null;
              if (param_ != null) {
                subBuilder = param_.toBuilder();
              }
              param_ = input.readMessage(Params.ParamChange.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(param_);
                param_ = subBuilder.buildPartial();
              }
              break;
            }
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry,
                  tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static QueryParamsResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_cosmos_params_v1beta1_QueryParamsResponse_descriptor;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(QueryParamsResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static QueryParamsResponse parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static QueryParamsResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static QueryParamsResponse parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static QueryParamsResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static QueryParamsResponse parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static QueryParamsResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static QueryParamsResponse parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static QueryParamsResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static QueryParamsResponse parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static QueryParamsResponse parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static QueryParamsResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static QueryParamsResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<QueryParamsResponse> parser() {
      return PARSER;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof QueryParamsResponse)) {
        return super.equals(obj);
      }
      QueryParamsResponse other = (QueryParamsResponse) obj;

      if (hasParam() != other.hasParam())
        return false;
      if (hasParam()) {
        if (!getParam()
            .equals(other.getParam()))
          return false;
      }
      if (!unknownFields.equals(other.unknownFields))
        return false;
      return true;
    }

    @Override
    public QueryParamsResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public Params.ParamChange getParam() {
      return param_ == null ? Params.ParamChange.getDefaultInstance() : param_;
    }

    @Override
    public Params.ParamChangeOrBuilder getParamOrBuilder() {
      return getParam();
    }

    @Override
    public Parser<QueryParamsResponse> getParserForType() {
      return PARSER;
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1)
        return size;

      size = 0;
      if (param_ != null) {
        size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(1, getParam());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @Override
    public boolean hasParam() {
      return param_ != null;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasParam()) {
        hash = (37 * hash) + PARAM_FIELD_NUMBER;
        hash = (53 * hash) + getParam().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return internal_static_cosmos_params_v1beta1_QueryParamsResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(
          QueryParamsResponse.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1)
        return true;
      if (isInitialized == 0)
        return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    @Override
    protected Object newInstance(UnusedPrivateParameter unused) {
      return new QueryParamsResponse();
    }

    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder()
          : new Builder().mergeFrom(this);
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
      if (param_ != null) {
        output.writeMessage(1, getParam());
      }
      unknownFields.writeTo(output);
    }

    /**
     * <pre>
     * QueryParamsResponse is response type for the Query/Params RPC method.
     * </pre>
     *
     * Protobuf type {@code cosmos.params.v1beta1.QueryParamsResponse}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:cosmos.params.v1beta1.QueryParamsResponse)
        QueryParamsResponseOrBuilder {
      private Params.ParamChange param_;
      private SingleFieldBuilderV3<Params.ParamChange, Params.ParamChange.Builder, Params.ParamChangeOrBuilder> paramBuilder_;

      // Construct using cosmos.params.v1beta1.QueryOuterClass.QueryParamsResponse.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_cosmos_params_v1beta1_QueryParamsResponse_descriptor;
      }

      private SingleFieldBuilderV3<Params.ParamChange, Params.ParamChange.Builder, Params.ParamChangeOrBuilder> getParamFieldBuilder() {
        if (paramBuilder_ == null) {
          paramBuilder_ = new SingleFieldBuilderV3<Params.ParamChange, Params.ParamChange.Builder, Params.ParamChangeOrBuilder>(
              getParam(),
              getParentForChildren(),
              isClean());
          param_ = null;
        }
        return paramBuilder_;
      }

      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
            .alwaysUseFieldBuilders) {
        }
      }

      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public QueryParamsResponse build() {
        QueryParamsResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public QueryParamsResponse buildPartial() {
        QueryParamsResponse result = new QueryParamsResponse(this);
        if (paramBuilder_ == null) {
          result.param_ = param_;
        } else {
          result.param_ = paramBuilder_.build();
        }
        onBuilt();
        return result;
      }

      @Override
      public Builder clear() {
        super.clear();
        if (paramBuilder_ == null) {
          param_ = null;
        } else {
          param_ = null;
          paramBuilder_ = null;
        }
        return this;
      }

      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      public Builder clearParam() {

        if (paramBuilder_ == null) {
          param_ = null;
          onChanged();
        } else {
          param_ = null;
          paramBuilder_ = null;
        }

        return this;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }

      @Override
      public QueryParamsResponse getDefaultInstanceForType() {
        return QueryParamsResponse.getDefaultInstance();
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_cosmos_params_v1beta1_QueryParamsResponse_descriptor;
      }

      @Override
      public Params.ParamChange getParam() {
        if (paramBuilder_ == null) {
          return param_ == null ? Params.ParamChange.getDefaultInstance() : param_;
        } else {
          return paramBuilder_.getMessage();
        }
      }

      public Params.ParamChange.Builder getParamBuilder() {

        onChanged();
        return getParamFieldBuilder().getBuilder();
      }

      @Override
      public Params.ParamChangeOrBuilder getParamOrBuilder() {
        if (paramBuilder_ != null) {
          return paramBuilder_.getMessageOrBuilder();
        } else {
          return param_ == null ? Params.ParamChange.getDefaultInstance() : param_;
        }
      }

      @Override
      public boolean hasParam() {
        return paramBuilder_ != null || param_ != null;
      }

      @Override
      protected FieldAccessorTable internalGetFieldAccessorTable() {
        return internal_static_cosmos_params_v1beta1_QueryParamsResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(
            QueryParamsResponse.class, Builder.class);
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        QueryParamsResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (QueryParamsResponse) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof QueryParamsResponse) {
          return mergeFrom((QueryParamsResponse) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(QueryParamsResponse other) {
        if (other == QueryParamsResponse.getDefaultInstance())
          return this;
        if (other.hasParam()) {
          mergeParam(other.getParam());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public Builder mergeParam(Params.ParamChange value) {
        if (paramBuilder_ == null) {
          if (param_ != null) {
            param_ = Params.ParamChange.newBuilder(param_).mergeFrom(value).buildPartial();
          } else {
            param_ = value;
          }
          onChanged();
        } else {
          paramBuilder_.mergeFrom(value);
        }

        return this;
      }

      @Override
      public final Builder mergeUnknownFields(
          UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }

      public Builder setParam(Params.ParamChange value) {
        if (paramBuilder_ == null) {
          Objects.requireNonNull(value);
          param_ = value;
          onChanged();
        } else {
          paramBuilder_.setMessage(value);
        }

        return this;
      }

      public Builder setParam(Params.ParamChange.Builder builderForValue) {
        if (paramBuilder_ == null) {
          param_ = builderForValue.build();
          onChanged();
        } else {
          paramBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index,
          Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public final Builder setUnknownFields(
          UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }
    }

    // @@protoc_insertion_point(class_scope:cosmos.params.v1beta1.QueryParamsResponse)
    private static final QueryParamsResponse DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new QueryParamsResponse();
    }

    private static final Parser<QueryParamsResponse> PARSER = new AbstractParser<QueryParamsResponse>() {
      @Override
      public QueryParamsResponse parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new QueryParamsResponse(input, extensionRegistry);
      }
    };

    private byte memoizedIsInitialized = -1;
    private Params.ParamChange param_;
  }

  public interface QueryParamsResponseOrBuilder extends
      // @@protoc_insertion_point(interface_extends:cosmos.params.v1beta1.QueryParamsResponse)
      MessageOrBuilder {

    /**
     * <pre>
     * param defines the queried parameter.
     * </pre>
     *
     * <code>.cosmos.params.v1beta1.ParamChange param = 1 [(.gogoproto.nullable) = false];</code>
     * 
     * @return Whether the param field is set.
     */
    boolean hasParam();

    /**
     * <pre>
     * param defines the queried parameter.
     * </pre>
     *
     * <code>.cosmos.params.v1beta1.ParamChange param = 1 [(.gogoproto.nullable) = false];</code>
     * 
     * @return The param.
     */
    Params.ParamChange getParam();

    /**
     * <pre>
     * param defines the queried parameter.
     * </pre>
     *
     * <code>.cosmos.params.v1beta1.ParamChange param = 1 [(.gogoproto.nullable) = false];</code>
     */
    Params.ParamChangeOrBuilder getParamOrBuilder();
  }

  /**
   * <pre>
   * QueryParamsRequest is request type for the Query/Params RPC method.
   * </pre>
   *
   * Protobuf type {@code cosmos.params.v1beta1.QueryParamsRequest}
   */
  public static final class QueryParamsRequest extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:cosmos.params.v1beta1.QueryParamsRequest)
      QueryParamsRequestOrBuilder {
    // @@protoc_insertion_point(attribute_implements:cosmos.params.v1beta1.QueryParamsRequest)
    public static final int SUBSPACE_FIELD_NUMBER = 1;
    public static final int KEY_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;

    private QueryParamsRequest(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private QueryParamsRequest() {
      subspace_ = "";
      key_ = "";
    }

    private QueryParamsRequest(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      Objects.requireNonNull(extensionRegistry);
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              String s = input.readStringRequireUtf8();

              subspace_ = s;
              break;
            }
            case 18: {
              String s = input.readStringRequireUtf8();

              key_ = s;
              break;
            }
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry,
                  tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static QueryParamsRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_cosmos_params_v1beta1_QueryParamsRequest_descriptor;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(QueryParamsRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static QueryParamsRequest parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static QueryParamsRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static QueryParamsRequest parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static QueryParamsRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static QueryParamsRequest parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static QueryParamsRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static QueryParamsRequest parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static QueryParamsRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static QueryParamsRequest parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static QueryParamsRequest parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static QueryParamsRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static QueryParamsRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<QueryParamsRequest> parser() {
      return PARSER;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof QueryParamsRequest)) {
        return super.equals(obj);
      }
      QueryParamsRequest other = (QueryParamsRequest) obj;

      if (!getSubspace()
          .equals(other.getSubspace()))
        return false;
      if (!getKey()
          .equals(other.getKey()))
        return false;
      if (!unknownFields.equals(other.unknownFields))
        return false;
      return true;
    }

    @Override
    public QueryParamsRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public String getKey() {
      Object ref = key_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;

        String s = bs.toStringUtf8();
        key_ = s;
        return s;
      }
    }

    /**
     * <code>string key = 2;</code>
     * 
     * @return The bytes for key.
     */
    @Override
    public ByteString getKeyBytes() {
      Object ref = key_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);

        key_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public Parser<QueryParamsRequest> getParserForType() {
      return PARSER;
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1)
        return size;

      size = 0;
      if (!getSubspaceBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, subspace_);
      }
      if (!getKeyBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, key_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public String getSubspace() {
      Object ref = subspace_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;

        String s = bs.toStringUtf8();
        subspace_ = s;
        return s;
      }
    }

    @Override
    public ByteString getSubspaceBytes() {
      Object ref = subspace_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);

        subspace_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + SUBSPACE_FIELD_NUMBER;
      hash = (53 * hash) + getSubspace().hashCode();
      hash = (37 * hash) + KEY_FIELD_NUMBER;
      hash = (53 * hash) + getKey().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return internal_static_cosmos_params_v1beta1_QueryParamsRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(
          QueryParamsRequest.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1)
        return true;
      if (isInitialized == 0)
        return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    @Override
    protected Object newInstance(UnusedPrivateParameter unused) {
      return new QueryParamsRequest();
    }

    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder()
          : new Builder().mergeFrom(this);
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
      if (!getSubspaceBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, subspace_);
      }
      if (!getKeyBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, key_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * <pre>
     * QueryParamsRequest is request type for the Query/Params RPC method.
     * </pre>
     *
     * Protobuf type {@code cosmos.params.v1beta1.QueryParamsRequest}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:cosmos.params.v1beta1.QueryParamsRequest)
        QueryParamsRequestOrBuilder {
      private Object subspace_ = "";
      private Object key_ = "";

      // Construct using cosmos.params.v1beta1.QueryOuterClass.QueryParamsRequest.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_cosmos_params_v1beta1_QueryParamsRequest_descriptor;
      }

      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
            .alwaysUseFieldBuilders) {
        }
      }

      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public QueryParamsRequest build() {
        QueryParamsRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public QueryParamsRequest buildPartial() {
        QueryParamsRequest result = new QueryParamsRequest(this);
        result.subspace_ = subspace_;
        result.key_ = key_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clear() {
        super.clear();
        subspace_ = "";

        key_ = "";

        return this;
      }

      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      /**
       * <code>string key = 2;</code>
       * 
       * @return This builder for chaining.
       */
      public Builder clearKey() {

        key_ = getDefaultInstance().getKey();
        onChanged();
        return this;
      }

      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      public Builder clearSubspace() {

        subspace_ = getDefaultInstance().getSubspace();
        onChanged();
        return this;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }

      @Override
      public QueryParamsRequest getDefaultInstanceForType() {
        return QueryParamsRequest.getDefaultInstance();
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_cosmos_params_v1beta1_QueryParamsRequest_descriptor;
      }

      /**
       * <code>string key = 2;</code>
       * 
       * @return The key.
       */
      @Override
      public String getKey() {
        Object ref = key_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;

          String s = bs.toStringUtf8();
          key_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>string key = 2;</code>
       * 
       * @return The bytes for key.
       */
      @Override
      public ByteString getKeyBytes() {
        Object ref = key_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);

          key_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>string subspace = 1;</code>
       * 
       * @return The subspace.
       */
      @Override
      public String getSubspace() {
        Object ref = subspace_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;

          String s = bs.toStringUtf8();
          subspace_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>string subspace = 1;</code>
       * 
       * @return The bytes for subspace.
       */
      @Override
      public ByteString getSubspaceBytes() {
        Object ref = subspace_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);

          subspace_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      @Override
      protected FieldAccessorTable internalGetFieldAccessorTable() {
        return internal_static_cosmos_params_v1beta1_QueryParamsRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(
            QueryParamsRequest.class, Builder.class);
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        QueryParamsRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (QueryParamsRequest) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof QueryParamsRequest) {
          return mergeFrom((QueryParamsRequest) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(QueryParamsRequest other) {
        if (other == QueryParamsRequest.getDefaultInstance())
          return this;
        if (!other.getSubspace().isEmpty()) {
          subspace_ = other.subspace_;
          onChanged();
        }
        if (!other.getKey().isEmpty()) {
          key_ = other.key_;
          onChanged();
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final Builder mergeUnknownFields(
          UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }

      /**
       * <code>string key = 2;</code>
       * 
       * @param value The key to set.
       * @return This builder for chaining.
       */
      public Builder setKey(
          String value) {
        Objects.requireNonNull(value);

        key_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>string key = 2;</code>
       * 
       * @param value The bytes for key to set.
       * @return This builder for chaining.
       */
      public Builder setKeyBytes(
          ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);

        key_ = value;
        onChanged();
        return this;
      }

      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index,
          Object value) {
        return super.setRepeatedField(field, index, value);
      }

      /**
       * <code>string subspace = 1;</code>
       * 
       * @param value The subspace to set.
       * @return This builder for chaining.
       */
      public Builder setSubspace(
          String value) {
        Objects.requireNonNull(value);

        subspace_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>string subspace = 1;</code>
       * 
       * @param value The bytes for subspace to set.
       * @return This builder for chaining.
       */
      public Builder setSubspaceBytes(
          ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);

        subspace_ = value;
        onChanged();
        return this;
      }

      @Override
      public final Builder setUnknownFields(
          UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }
    }

    // @@protoc_insertion_point(class_scope:cosmos.params.v1beta1.QueryParamsRequest)
    private static final QueryParamsRequest DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new QueryParamsRequest();
    }

    private static final Parser<QueryParamsRequest> PARSER = new AbstractParser<QueryParamsRequest>() {
      @Override
      public QueryParamsRequest parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new QueryParamsRequest(input, extensionRegistry);
      }
    };

    private byte memoizedIsInitialized = -1;
    private volatile Object subspace_;
    private volatile Object key_;
  }

  public interface QueryParamsRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:cosmos.params.v1beta1.QueryParamsRequest)
      MessageOrBuilder {

    /**
     * <code>string key = 2;</code>
     * 
     * @return The key.
     */
    String getKey();

    /**
     * <code>string key = 2;</code>
     * 
     * @return The bytes for key.
     */
    ByteString getKeyBytes();

    /**
     * <code>string subspace = 1;</code>
     * 
     * @return The subspace.
     */
    String getSubspace();

    /**
     * <code>string subspace = 1;</code>
     * 
     * @return The bytes for subspace.
     */
    ByteString getSubspaceBytes();
  }
}
