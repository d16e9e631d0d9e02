package fenvovio.evm.v1;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.UnknownFieldSet;

import fenvovio.feemarket.v1.Feemarket;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class Genesis {

  private static Descriptors.FileDescriptor fileDescriptor;

  static {
    String[] descriptorData = {
        "\n"
            + "&fxchain/ethermint/evm/v1/genesis.proto\u0012\u0010ethermint.evm.v1\u001a\u0014gogoproto/gogo.proto\u001a\"fxchain/ethermint/evm/v1/evm.proto\u001a.fxchain/ethermint/feemarket/v1/feemarket.proto\"x\n"
            + "\fGenesisState\u00128\n"
            + "\baccounts\u0018\u0001 \u0003(\u000b2 .ethermint.evm.v1.GenesisAccountB\u0004\u00c8\u00de\u001f\u0000\u0012.\n"
            + "\u0006params\u0018\u0002 \u0001(\u000b2\u0018.ethermint.evm.v1.ParamsB\u0004\u00c8\u00de\u001f\u0000\"j\n"
            + "\u000eGenesisAccount\u0012\u000f\n"
            + "\u0007address\u0018\u0001 \u0001(\t\u0012\f\n"
            + "\u0004code\u0018\u0002 \u0001(\t\u00129\n"
            + "\u0007storage\u0018\u0003 \u0003(\u000b2\u0017.ethermint.evm.v1.StateB\u000f\u00c8\u00de\u001f\u0000\u00aa\u00df\u001f\u0007Storage\"\u00af\u0001\n"
            + "\u0015InitEvmParamsProposal\u0012\r\n"
            + "\u0005title\u0018\u0001 \u0001(\t\u0012\u0013\n"
            + "\u000bdescription\u0018\u0002 \u0001(\t\u0012+\n"
            + "\tevmParams\u0018\u0003 \u0001(\u000b2\u0018.ethermint.evm.v1.Params\u00127\n"
            + "\u000ffeemarketParams\u0018\u0004 \u0001(\u000b2\u001e.ethermint.feemarket.v1.Params:\f\u00e8\u00a0\u001f\u0000\u0088\u00a0\u001f\u0000\u0098\u00a0\u001f\u0000B*Z(github.com/functionx/fx-core/x/evm/typesb\u0006proto3"
    };
    Descriptors.FileDescriptor interDescriptor;
    interDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
        descriptorData,
        new Descriptors.FileDescriptor[]{
            GoGoProtos.getDescriptor(),
            Evm.getFileDescriptor(),
            Feemarket.getDescriptor()
        });
    fileDescriptor = interDescriptor;
  }

  private static final com.google.protobuf.Descriptors.Descriptor genesisStateDescriptor =
      getDescriptor2().getMessageTypes().get(0);
  private static final com.google.protobuf.Descriptors.Descriptor genesisAccountDescriptor;
  private static final com.google.protobuf.Descriptors.Descriptor internal_static_fenvovio_evm_v1_InitEvmParamsProposal_descriptor;
  private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_fenvovio_evm_v1_InitEvmParamsProposal_fieldAccessorTable;

  static {
    // The accessor tables of GenesisState and GenesisAccount are built but not kept.
    new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        genesisStateDescriptor,
        new String[]{"Accounts", "Params"});
    genesisAccountDescriptor = getDescriptor2().getMessageTypes().get(1);
    new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        genesisAccountDescriptor,
        new String[]{"Address", "Code", "Storage"});
    internal_static_fenvovio_evm_v1_InitEvmParamsProposal_descriptor =
        getDescriptor2().getMessageTypes().get(2);
    internal_static_fenvovio_evm_v1_InitEvmParamsProposal_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_fenvovio_evm_v1_InitEvmParamsProposal_descriptor,
            new String[]{"Title", "Description", "EvmParams", "FeemarketParams"});
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    registry.add(GoGoProtos.castrepeated);
    registry.add(GoGoProtos.equal);
    registry.add(GoGoProtos.goprotoGetters);
    registry.add(GoGoProtos.goprotoStringer);
    registry.add(GoGoProtos.nullable);
    Descriptors.FileDescriptor.internalUpdateFileDescriptor(getDescriptor2(), registry);
    GoGoProtos.getDescriptor();
    Evm.getFileDescriptor();
    Feemarket.getDescriptor();
  }

  public static Descriptors.FileDescriptor getDescriptor2() {
    return Genesis.fileDescriptor;
  }

  public static final class InitEvmParamsProposal extends
      GeneratedMessageV3 implements
      MessageOrBuilder {

    public static final int TITLE_FIELD_NUMBER = 1;
    public static final int DESCRIPTION_FIELD_NUMBER = 2;
    public static final int EVMPARAMS_FIELD_NUMBER = 3;
    public static final int FEEMARKETPARAMS_FIELD_NUMBER = 4;
    private static final long serialVersionUID = 0L;
    private static final InitEvmParamsProposal DEFAULT_INSTANCE;
    private static final Parser<InitEvmParamsProposal> PARSER;

    static {
      DEFAULT_INSTANCE = new InitEvmParamsProposal();
      PARSER = new AbstractParser<InitEvmParamsProposal>() {
        @Override
        public InitEvmParamsProposal parsePartialFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new InitEvmParamsProposal(input, extensionRegistry);
        }
      };
    }

    private volatile Object title_;
    private volatile Object description_;
    private Evm.Params evmParams_;
    private Feemarket.Params feemarketParams_;
    private byte memoizedIsInitialized = -1;

    private InitEvmParamsProposal(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private InitEvmParamsProposal() {
      title_ = "";
      description_ = "";
    }

    private InitEvmParamsProposal(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      Objects.requireNonNull(extensionRegistry);
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          if (tag != 0) {
            if (tag == 10) {
              title_ = input.readStringRequireUtf8();
            } else if (tag == 18) {
              description_ = input.readStringRequireUtf8();
            } else if (tag == 26) {
              Evm.Params.ParamsBuilder subBuilder = null;
              if (evmParams_ != null) {
                subBuilder = evmParams_.toBuilder();
              }
              evmParams_ = input.readMessage(Evm.Params.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeParams(evmParams_);
                evmParams_ = subBuilder.buildPartial();
              }
            } else if (tag == 34) {
              Feemarket.Params.Builder subBuilder = null;
              if (feemarketParams_ != null) {
                subBuilder = feemarketParams_.toBuilder();
              }
              feemarketParams_ = input
                  .readMessage(Feemarket.Params.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(feemarketParams_);
                feemarketParams_ = subBuilder.buildPartial();
              }
            } else {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
            }
          } else {
            done = true;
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

    public static com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return internal_static_fenvovio_evm_v1_InitEvmParamsProposal_descriptor;
    }

    public static InitEvmParamsProposal getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static InitEvmParamsProposalBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static InitEvmParamsProposalBuilder newBuilder(InitEvmParamsProposal prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFromProposal(prototype);
    }

    public static InitEvmParamsProposal parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static InitEvmParamsProposal parseDelimitedFrom(InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static InitEvmParamsProposal parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static InitEvmParamsProposal parseFrom(ByteString data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InitEvmParamsProposal parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static InitEvmParamsProposal parseFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static InitEvmParamsProposal parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static InitEvmParamsProposal parseFrom(InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static InitEvmParamsProposal parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static InitEvmParamsProposal parseFrom(ByteBuffer data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InitEvmParamsProposal parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static InitEvmParamsProposal parseFrom(byte[] data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<InitEvmParamsProposal> parser() {
      return PARSER;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof InitEvmParamsProposal)) {
        return super.equals(obj);
      }
      InitEvmParamsProposal other = (InitEvmParamsProposal) obj;
      if (!getTitle().equals(other.getTitle())) {
        return false;
      }
      if (!getDescription().equals(other.getDescription())) {
        return false;
      }
      if (hasEvmParams() != other.hasEvmParams()) {
        return false;
      }
      if (hasEvmParams() && !getEvmParams().equals(other.getEvmParams())) {
        return false;
      }
      if (hasFeemarketParams() != other.hasFeemarketParams()) {
        return false;
      }
      if (hasFeemarketParams() && !getFeemarketParams().equals(other.getFeemarketParams())) {
        return false;
      }
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    @Override
    public InitEvmParamsProposal getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public String getDescription() {
      Object ref = description_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        description_ = s;
        return s;
      }
    }

    public ByteString getDescriptionBytes() {
      Object ref = description_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        description_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public Evm.Params getEvmParams() {
      return evmParams_ == null ? Evm.Params.getDefaultInstance() : evmParams_;
    }

    public Evm.ParamsOrBuilder getEvmParamsOrBuilder() {
      return getEvmParams();
    }

    public Feemarket.Params getFeemarketParams() {
      return feemarketParams_ == null ? Feemarket.Params.getDefaultInstance() : feemarketParams_;
    }

    public Feemarket.ParamsOrBuilder getFeemarketParamsOrBuilder() {
      return getFeemarketParams();
    }

    @Override
    public Parser<InitEvmParamsProposal> getParserForType() {
      return PARSER;
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (!getTitleBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, title_);
      }
      if (!getDescriptionBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, description_);
      }
      if (evmParams_ != null) {
        size += CodedOutputStream
            .computeMessageSize(3, getEvmParams());
      }
      if (feemarketParams_ != null) {
        size += CodedOutputStream
            .computeMessageSize(4, getFeemarketParams());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    public String getTitle() {
      Object ref = title_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        title_ = s;
        return s;
      }
    }

    public ByteString getTitleBytes() {
      Object ref = title_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        title_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    public boolean hasEvmParams() {
      return evmParams_ != null;
    }

    public boolean hasFeemarketParams() {
      return feemarketParams_ != null;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + TITLE_FIELD_NUMBER;
      hash = (53 * hash) + getTitle().hashCode();
      hash = (37 * hash) + DESCRIPTION_FIELD_NUMBER;
      hash = (53 * hash) + getDescription().hashCode();
      if (hasEvmParams()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getEvmParams().hashCode();
      }
      if (hasFeemarketParams()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getFeemarketParams().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return internal_static_fenvovio_evm_v1_InitEvmParamsProposal_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              InitEvmParamsProposal.class, InitEvmParamsProposalBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public InitEvmParamsProposalBuilder newBuilderForType() {
      return newBuilder();
    }

    @Override
    protected InitEvmParamsProposalBuilder newBuilderForType(
        BuilderParent parent) {
      return new InitEvmParamsProposalBuilder(parent);
    }

    @Override
    protected Object newInstance(UnusedPrivateParameter unused) {
      return new InitEvmParamsProposal();
    }

    @Override
    public InitEvmParamsProposalBuilder toBuilder() {
      return this == DEFAULT_INSTANCE ? new InitEvmParamsProposalBuilder()
          : (new InitEvmParamsProposalBuilder()).mergeFromProposal(this);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!getTitleBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, title_);
      }
      if (!getDescriptionBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, description_);
      }
      if (evmParams_ != null) {
        output.writeMessage(3, getEvmParams());
      }
      if (feemarketParams_ != null) {
        output.writeMessage(4, getFeemarketParams());
      }
      unknownFields.writeTo(output);
    }

    @SuppressWarnings("unchecked")
    public static final class InitEvmParamsProposalBuilder extends
        GeneratedMessageV3.Builder<InitEvmParamsProposalBuilder>
        implements
        MessageOrBuilder {

      private Object title = "";
      private Object description = "";
      private Evm.Params evmParams_;
      private com.google.protobuf.SingleFieldBuilderV3<Evm.Params, Evm.Params.ParamsBuilder, Evm.ParamsOrBuilder> evmParamsBuilder_;
      private Feemarket.Params feemarketParams_;
      private com.google.protobuf.SingleFieldBuilderV3<Feemarket.Params, Feemarket.Params.Builder, Feemarket.ParamsOrBuilder> feemarketParamsBuilder_;

      private InitEvmParamsProposalBuilder() {
        maybeForceBuilderInitialization();
      }

      private InitEvmParamsProposalBuilder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return internal_static_fenvovio_evm_v1_InitEvmParamsProposal_descriptor;
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return internal_static_fenvovio_evm_v1_InitEvmParamsProposal_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                InitEvmParamsProposal.class, InitEvmParamsProposalBuilder.class);
      }

      private void maybeForceBuilderInitialization() {
        // Nested field builders are never created eagerly.
      }

      @Override
      public InitEvmParamsProposalBuilder addRepeatedField(
          Descriptors.FieldDescriptor field, Object value) {
        return (InitEvmParamsProposalBuilder) super.addRepeatedField(field, value);
      }

      @Override
      public InitEvmParamsProposal build() {
        InitEvmParamsProposal result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public InitEvmParamsProposal buildPartial() {
        InitEvmParamsProposal result = new InitEvmParamsProposal(
            this);
        result.title_ = title;
        result.description_ = description;
        if (evmParamsBuilder_ == null) {
          result.evmParams_ = evmParams_;
        } else {
          result.evmParams_ = evmParamsBuilder_.build();
        }
        if (feemarketParamsBuilder_ == null) {
          result.feemarketParams_ = feemarketParams_;
        } else {
          result.feemarketParams_ = feemarketParamsBuilder_.build();
        }
        onBuilt();
        return result;
      }

      @Override
      public InitEvmParamsProposalBuilder clear() {
        super.clear();
        title = "";
        description = "";
        if (evmParamsBuilder_ == null) {
          evmParams_ = null;
        } else {
          evmParams_ = null;
          evmParamsBuilder_ = null;
        }
        if (feemarketParamsBuilder_ == null) {
          feemarketParams_ = null;
        } else {
          feemarketParams_ = null;
          feemarketParamsBuilder_ = null;
        }
        return this;
      }

      @Override
      public InitEvmParamsProposalBuilder clearField(
          Descriptors.FieldDescriptor field) {
        return (InitEvmParamsProposalBuilder) super.clearField(field);
      }

      @Override
      public InitEvmParamsProposalBuilder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return (InitEvmParamsProposalBuilder) super.clearOneof(oneof);
      }

      @Override
      public InitEvmParamsProposalBuilder clone() {
        return (InitEvmParamsProposalBuilder) super.clone();
      }

      @Override
      public InitEvmParamsProposal getDefaultInstanceForType() {
        return InitEvmParamsProposal.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public InitEvmParamsProposalBuilder mergeFrom(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) throws IOException {
        InitEvmParamsProposal parsedMessage = null;
        try {
          parsedMessage = InitEvmParamsProposal.PARSER
              .parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (InitEvmParamsProposal) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFromProposal(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public InitEvmParamsProposalBuilder mergeFrom(Message other) {
        if (other instanceof InitEvmParamsProposal) {
          return mergeFromProposal((InitEvmParamsProposal) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public InitEvmParamsProposalBuilder mergeFromProposal(InitEvmParamsProposal other) {
        if (other == InitEvmParamsProposal.getDefaultInstance()) {
          return this;
        }
        if (!other.getTitle().isEmpty()) {
          title = other.title_;
          onChanged();
        }
        if (!other.getDescription().isEmpty()) {
          description = other.description_;
          onChanged();
        }
        if (other.hasEvmParams()) {
          mergeEvmParams(other.getEvmParams());
        }
        if (other.hasFeemarketParams()) {
          mergeFeemarketParams(other.getFeemarketParams());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final InitEvmParamsProposalBuilder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return (InitEvmParamsProposalBuilder) super.mergeUnknownFields(unknownFields);
      }

      @Override
      public InitEvmParamsProposalBuilder setField(
          Descriptors.FieldDescriptor field, Object value) {
        return (InitEvmParamsProposalBuilder) super.setField(field, value);
      }

      @Override
      public InitEvmParamsProposalBuilder setRepeatedField(
          Descriptors.FieldDescriptor field, int index, Object value) {
        return (InitEvmParamsProposalBuilder) super.setRepeatedField(field, index, value);
      }

      @Override
      public final InitEvmParamsProposalBuilder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return (InitEvmParamsProposalBuilder) super.setUnknownFields(unknownFields);
      }

      public InitEvmParamsProposalBuilder setTitle(String value) {
        Objects.requireNonNull(value);

        title = value;
        onChanged();
        return this;
      }

      public InitEvmParamsProposalBuilder setDescription(String value) {
        Objects.requireNonNull(value);

        description = value;
        onChanged();
        return this;
      }

      public InitEvmParamsProposalBuilder setEvmParams(Evm.Params value) {
        if (evmParamsBuilder_ == null) {
          Objects.requireNonNull(value);

          evmParams_ = value;
          onChanged();
        } else {
          evmParamsBuilder_.setMessage(value);
        }

        return this;
      }

      public InitEvmParamsProposalBuilder mergeEvmParams(Evm.Params value) {
        if (evmParamsBuilder_ == null) {
          if (evmParams_ != null) {
            evmParams_ = Evm.Params.newBuilder(evmParams_)
                .mergeParams(value).buildPartial();
          } else {
            evmParams_ = value;
          }
          onChanged();
        } else {
          evmParamsBuilder_.mergeFrom(value);
        }

        return this;
      }

      public InitEvmParamsProposalBuilder setFeemarketParams(Feemarket.Params value) {
        if (feemarketParamsBuilder_ == null) {
          Objects.requireNonNull(value);

          feemarketParams_ = value;
          onChanged();
        } else {
          feemarketParamsBuilder_.setMessage(value);
        }

        return this;
      }

      public InitEvmParamsProposalBuilder mergeFeemarketParams(Feemarket.Params value) {
        if (feemarketParamsBuilder_ == null) {
          if (feemarketParams_ != null) {
            feemarketParams_ = Feemarket.Params.newBuilder(feemarketParams_)
                .mergeFrom(value)
                .buildPartial();
          } else {
            feemarketParams_ = value;
          }
          onChanged();
        } else {
          feemarketParamsBuilder_.mergeFrom(value);
        }

        return this;
      }
    }
  }

}
