package fenvovio.evm.v1;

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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

public final class Evm {
  private static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
      new java.lang.String[]{
          "\n\"fxchain/ethermint/evm/v1/evm.proto\u0012\u0010ethermint.evm.v1\u001a\u0014gogoproto/gogo.proto\"\u0099\u0002\n\u0006Params\u0012\'\n\tevm_denom\u0018\u0001 \u0001(\tB\u0014\u00f2\u00de\u001f\u0010yaml:\"evm_denom\"\u0012/\n\renable_create\u0018\u0002 \u0001(\bB\u0018\u00f2\u00de\u001f\u0014yaml:\"enable_create\"\u0012+\n\u000benable_call\u0018\u0003 \u0001(\bB\u0016\u00f2\u00de\u001f\u0012yaml:\"enable_call\"\u00126\n\nextra_eips\u0018\u0004 \u0003(\u0003B\"\u00e2\u00de\u001f\tExtraEIPs\u00f2\u00de\u001f\u0011yaml:\"extra_eips\"\u0012P\n\fchain_config\u0018\u0005 \u0001(\u000b2\u001d.ethermint.evm.v1.ChainConfigB\u001b\u00f2\u00de\u001f\u0013yaml:\"chain_config\"\u00c8\u00de\u001f\0\"\u00f4\n\n\u000bChainConfig\u0012]\n\u000fhomestead_block\u0018\u0001 \u0001(\tBD\u00da\u00de\u001f&github.com/cosmos/cosmos-sdk/types.Int\u00f2\u00de\u001f\u0016yaml:\"homestead_block\"\u0012k\n\u000edao_fork_block\u0018\u0002 \u0001(\tBS\u00e2\u00de\u001f\fDAOForkBlock\u00da\u00de\u001f&github.com/cosmos/cosmos-sdk/types.Int\u00f2\u00de\u001f\u0015yaml:\"dao_fork_block\"\u0012G\n\u0010dao_fork_support\u0018\u0003 \u0001(\bB-\u00e2\u00de\u001f\u000eDAOForkSupport\u00f2\u00de\u001f\u0017yaml:\"dao_fork_support\"\u0012f\n\feip150_block\u0018\u0004 \u0001(\tBP\u00e2\u00de\u001f\u000bEIP150Block\u00da\u00de\u001f&github.com/cosmos/cosmos-sdk/types.Int\u00f2\u00de\u001f\u0013yaml:\"eip150_block\"\u0012=\n\u000beip150_hash\u0018\u0005 \u0001(\tB(\u00e2\u00de\u001f\nEIP150Hash\u00f2\u00de\u001f\u0016yaml:\"byzantium_block\"\u0012f\n\feip155_block\u0018\u0006 \u0001(\tBP\u00e2\u00de\u001f\u000bEIP155Block\u00da\u00de\u001f&github.com/cosmos/cosmos-sdk/types.Int\u00f2\u00de\u001f\u0013yaml:\"eip155_block\"\u0012f\n\feip158_block\u0018\u0007 \u0001(\tBP\u00e2\u00de\u001f\u000bEIP158Block\u00da\u00de\u001f&github.com/cosmos/cosmos-sdk/types.Int\u00f2\u00de\u001f\u0013yaml:\"eip158_block\"\u0012]\n\u000fbyzantium_block\u0018\b \u0001(\tBD\u00da\u00de\u001f&github.com/cosmos/cosmos-sdk/types.Int\u00f2\u00de\u001f\u0016yaml:\"byzantium_block\"\u0012g\n\u0014constantinople_block\u0018\t \u0001(\tBI\u00da\u00de\u001f&github.com/cosmos/cosmos-sdk/types.Int\u00f2\u00de\u001f\u001byaml:\"constantinople_block\"\u0012_\n\u0010petersburg_block\u0018\n \u0001(\tBE\u00da\u00de\u001f&github.com/cosmos/cosmos-sdk/types.Int\u00f2\u00de\u001f\u0017yaml:\"petersburg_block\"\u0012[\n\u000eistanbul_block\u0018\u000b \u0001(\tBC\u00da\u00de\u001f&github.com/cosmos/cosmos-sdk/types.Int\u00f2\u00de\u001f\u0015yaml:\"istanbul_block\"\u0012c\n\u0012muir_glacier_block\u0018\f \u0001(\tBG\u00da\u00de\u001f&github.com/cosmos/cosmos-sdk/types.Int\u00f2\u00de\u001f\u0019yaml:\"muir_glacier_block\"\u0012W\n\fberlin_block\u0018\r \u0001(\tBA\u00da\u00de\u001f&github.com/cosmos/cosmos-sdk/types.Int\u00f2\u00de\u001f\u0013yaml:\"berlin_block\"\u0012W\n\flondon_block\u0018\u0011 \u0001(\tBA\u00da\u00de\u001f&github.com/cosmos/cosmos-sdk/types.Int\u00f2\u00de\u001f\u0013yaml:\"london_block\"J\u0004\b\u000e\u0010\u000fJ\u0004\b\u000f\u0010\u0010J\u0004\b\u0010\u0010\u0011R\ryolo_v3_blockR\u000bewasm_blockR\u000ecatalyst_block\"#\n\u0005State\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t\"D\n\u000fTransactionLogs\u0012\f\n\u0004hash\u0018\u0001 \u0001(\t\u0012#\n\u0004logs\u0018\u0002 \u0003(\u000b2\u0015.ethermint.evm.v1.Log\"\u00fa\u0001\n\u0003Log\u0012\u000f\n\u0007address\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006topics\u0018\u0002 \u0003(\t\u0012\f\n\u0004data\u0018\u0003 \u0001(\f\u0012%\n\fblock_number\u0018\u0004 \u0001(\u0004B\u000f\u00ea\u00de\u001f\u000bblockNumber\u0012$\n\u0007tx_hash\u0018\u0005 \u0001(\tB\u0013\u00ea\u00de\u001f\u000ftransactionHash\u0012&\n\btx_index\u0018\u0006 \u0001(\u0004B\u0014\u00ea\u00de\u001f\u0010transactionIndex\u0012!\n\nblock_hash\u0018\u0007 \u0001(\tB\r\u00ea\u00de\u001f\tblockHash\u0012\u001b\n\u0005index\u0018\b \u0001(\u0004B\f\u00ea\u00de\u001f\blogIndex\u0012\u000f\n\u0007removed\u0018\t \u0001(\b\"\u00d3\u0001\n\bTxResult\u00125\n\u0010contract_address\u0018\u0001 \u0001(\tB\u001b\u00f2\u00de\u001f\u0017yaml:\"contract_address\"\u0012\r\n\u0005bloom\u0018\u0002 \u0001(\f\u0012J\n\u0007tx_logs\u0018\u0003 \u0001(\u000b2!.ethermint.evm.v1.TransactionLogsB\u0016\u00f2\u00de\u001f\u000eyaml:\"tx_logs\"\u00c8\u00de\u001f\0\u0012\u000b\n\u0003ret\u0018\u0004 \u0001(\f\u0012\u0010\n\breverted\u0018\u0005 \u0001(\b\u0012\u0010\n\bgas_used\u0018\u0006 \u0001(\u0004:\u0004\u0088\u00a0\u001f\0\"K\n\u000bAccessTuple\u0012\u000f\n\u0007address\u0018\u0001 \u0001(\t\u0012%\n\fstorage_keys\u0018\u0002 \u0003(\tB\u000f\u00ea\u00de\u001f\u000bstorageKeys:\u0004\u0088\u00a0\u001f\0\"\u00f0\u0002\n\u000bTraceConfig\u0012\u000e\n\u0006tracer\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007timeout\u0018\u0002 \u0001(\t\u0012\u000e\n\u0006reexec\u0018\u0003 \u0001(\u0004\u0012'\n\rdisable_stack\u0018\u0005 \u0001(\bB\u0010\u00ea\u00de\u001f\fdisableStack\u0012+\n\u000fdisable_storage\u0018\u0006 \u0001(\bB\u0012\u00ea\u00de\u001f\u000edisableStorage\u0012\r\n\u0005debug\u0018\b \u0001(\b\u0012\r\n\u0005limit\u0018\t \u0001(\u0005\u00120\n\toverrides\u0018\n \u0001(\u000b2\u001d.ethermint.evm.v1.ChainConfig\u0012'\n\renable_memory\u0018\u000b \u0001(\bB\u0010\u00ea\u00de\u001f\fenableMemory\u00120\n\u0012enable_return_data\u0018\f \u0001(\bB\u0014\u00ea\u00de\u001f\u0010enableReturnDataJ\u0004\b\u0004\u0010\u0005J\u0004\b\u0007\u0010\bR\u000edisable_memoryR\u0013disable_return_dataB*Z(github.com/functionx/fx-core/x/evm/typesb\u0006proto3"},
      new Descriptors.FileDescriptor[]{
          GoGoProtos.getDescriptor(),
      });
  private static final Descriptors.Descriptor internal_static_fenvovio_evm_v1_Params_descriptor =
      getFileDescriptor().getMessageTypes().get(0);
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_fenvovio_evm_v1_Params_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_fenvovio_evm_v1_Params_descriptor,
      new java.lang.String[]{"EvmDenom", "EnableCreate", "EnableCall", "ExtraEips", "ChainConfig",});
  private static final Descriptors.Descriptor internal_static_fenvovio_evm_v1_ChainConfig_descriptor =
      getFileDescriptor().getMessageTypes().get(1);
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_fenvovio_evm_v1_ChainConfig_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_fenvovio_evm_v1_ChainConfig_descriptor,
      new java.lang.String[]{"HomesteadBlock", "DaoForkBlock", "DaoForkSupport", "Eip150Block", "Eip150Hash", "Eip155Block", "Eip158Block", "ByzantiumBlock", "ConstantinopleBlock", "PetersburgBlock", "IstanbulBlock", "MuirGlacierBlock", "BerlinBlock", "LondonBlock",});
  private static final Descriptors.Descriptor internal_static_fenvovio_evm_v1_State_descriptor =
      getFileDescriptor().getMessageTypes().get(2);

  // Accessor tables of the message types without classes here are built but not kept.
  static {
    new GeneratedMessageV3.FieldAccessorTable(
        internal_static_fenvovio_evm_v1_State_descriptor,
        new java.lang.String[]{"Key", "Value",});
  }

  private static final Descriptors.Descriptor internal_static_fenvovio_evm_v1_TransactionLogs_descriptor =
      getFileDescriptor().getMessageTypes().get(3);

  static {
    new GeneratedMessageV3.FieldAccessorTable(
        internal_static_fenvovio_evm_v1_TransactionLogs_descriptor,
        new java.lang.String[]{"Hash", "Logs",});
  }

  private static final Descriptors.Descriptor internal_static_fenvovio_evm_v1_Log_descriptor =
      getFileDescriptor().getMessageTypes().get(4);

  static {
    new GeneratedMessageV3.FieldAccessorTable(
        internal_static_fenvovio_evm_v1_Log_descriptor,
        new java.lang.String[]{"Address", "Topics", "Data", "BlockNumber", "TxHash", "TxIndex", "BlockHash", "Index", "Removed",});
  }

  private static final Descriptors.Descriptor internal_static_fenvovio_evm_v1_TxResult_descriptor =
      getFileDescriptor().getMessageTypes().get(5);

  static {
    new GeneratedMessageV3.FieldAccessorTable(
        internal_static_fenvovio_evm_v1_TxResult_descriptor,
        new java.lang.String[]{"ContractAddress", "Bloom", "TxLogs", "Ret", "Reverted", "GasUsed",});
  }

  private static final Descriptors.Descriptor internal_static_fenvovio_evm_v1_AccessTuple_descriptor =
      getFileDescriptor().getMessageTypes().get(6);

  static {
    new GeneratedMessageV3.FieldAccessorTable(
        internal_static_fenvovio_evm_v1_AccessTuple_descriptor,
        new java.lang.String[]{"Address", "StorageKeys",});
  }

  private static final Descriptors.Descriptor internal_static_fenvovio_evm_v1_TraceConfig_descriptor =
      getFileDescriptor().getMessageTypes().get(7);

  static {
    new GeneratedMessageV3.FieldAccessorTable(
        internal_static_fenvovio_evm_v1_TraceConfig_descriptor,
        new java.lang.String[]{"Tracer", "Timeout", "Reexec", "DisableStack", "DisableStorage", "Debug", "Limit", "Overrides", "EnableMemory", "EnableReturnData",});
  }

  static {
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    registry.add(GoGoProtos.customname);
    registry.add(GoGoProtos.customtype);
    registry.add(GoGoProtos.goprotoGetters);
    registry.add(GoGoProtos.jsontag);
    registry.add(GoGoProtos.moretags);
    registry.add(GoGoProtos.nullable);
    Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(fileDescriptor, registry);
    GoGoProtos.getDescriptor();
  }

  public static Descriptors.FileDescriptor getFileDescriptor() {
    return fileDescriptor;
  }

  public interface ParamsOrBuilder extends MessageOrBuilder {
  }

  /**
   * Protobuf type {@code fenvovio.evm.v1.Params}
   */
  public static final class Params extends GeneratedMessageV3 implements ParamsOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int EVM_DENOM_FIELD_NUMBER = 1;
    private volatile Object evmDenom_;
    public static final int ENABLE_CREATE_FIELD_NUMBER = 2;
    private boolean enableCreate_;
    public static final int ENABLE_CALL_FIELD_NUMBER = 3;
    private boolean enableCall_;
    public static final int EXTRA_EIPS_FIELD_NUMBER = 4;
    private Internal.LongList extraEips_;
    private int extraEipsMemoizedSerializedSize = -1;
    public static final int CHAIN_CONFIG_FIELD_NUMBER = 5;
    private ChainConfig chainConfig_;
    private byte memoizedIsInitialized = -1;
    private static final Params DEFAULT_INSTANCE = new Params();
    private static final Parser<Params> PARSER = new AbstractParser<Params>() {
      @Override
      public Params parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Params(input, extensionRegistry);
      }
    };

    private Params(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private Params() {
      evmDenom_ = "";
      extraEips_ = emptyLongList();
    }

    private Params(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      Objects.requireNonNull(extensionRegistry);
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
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

              evmDenom_ = s;
              break;
            }
            case 16: {

              enableCreate_ = input.readBool();
              break;
            }
            case 24: {

              enableCall_ = input.readBool();
              break;
            }
            case 32: {
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                extraEips_ = newLongList();
                mutable_bitField0_ |= 0x00000001;
              }
              extraEips_.addLong(input.readInt64());
              break;
            }
            case 34: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              if (!((mutable_bitField0_ & 0x00000001) != 0) && input.getBytesUntilLimit() > 0) {
                extraEips_ = newLongList();
                mutable_bitField0_ |= 0x00000001;
              }
              while (input.getBytesUntilLimit() > 0) {
                extraEips_.addLong(input.readInt64());
              }
              input.popLimit(limit);
              break;
            }
            case 42: {
              ChainConfig.ChainConfigBuilder subBuilder = null;
              if (chainConfig_ != null) {
                subBuilder = chainConfig_.toBuilder();
              }
              chainConfig_ = input.readMessage(ChainConfig.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeChainConfig(chainConfig_);
                chainConfig_ = subBuilder.buildPartial();
              }

              break;
            }
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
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
        if ((mutable_bitField0_ & 0x00000001) != 0) {
          extraEips_.makeImmutable();
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public String getEvmDenom() {
      Object ref = evmDenom_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        evmDenom_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    public ByteString getEvmDenomBytes() {
      Object ref = evmDenom_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        evmDenom_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public boolean getEnableCreate() {
      return enableCreate_;
    }

    public boolean getEnableCall() {
      return enableCall_;
    }

    public List<Long>
    getExtraEipsList() {
      return extraEips_;
    }

    public int getExtraEipsCount() {
      return extraEips_.size();
    }

    public long getExtraEips(int index) {
      return extraEips_.getLong(index);
    }

    public boolean hasChainConfig() {
      return chainConfig_ != null;
    }

    public ChainConfig getChainConfig() {
      return chainConfig_ == null ? ChainConfig.getDefaultInstance() : chainConfig_;
    }

    public ChainConfigOrBuilder getChainConfigOrBuilder() {
      return getChainConfig();
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return internal_static_fenvovio_evm_v1_Params_descriptor;
    }

    public static Params parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Params parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Params parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Params parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Params parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Params parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Params parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static Params parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Params parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static Params parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Params parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static Params parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Params getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static ParamsBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static ParamsBuilder newBuilder(Params prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeParams(prototype);
    }

    public static Parser<Params> parser() {
      return PARSER;
    }

    @Override
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new Params();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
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
    public void writeTo(CodedOutputStream output)
        throws IOException {
      getSerializedSize();
      if (!getEvmDenomBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, evmDenom_);
      }
      if (enableCreate_) {
        output.writeBool(2, enableCreate_);
      }
      if (enableCall_) {
        output.writeBool(3, enableCall_);
      }
      if (getExtraEipsList().size() > 0) {
        output.writeUInt32NoTag(34);
        output.writeUInt32NoTag(extraEipsMemoizedSerializedSize);
      }
      for (int i = 0; i < extraEips_.size(); i++) {
        output.writeInt64NoTag(extraEips_.getLong(i));
      }
      if (chainConfig_ != null) {
        output.writeMessage(5, getChainConfig());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (!getEvmDenomBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, evmDenom_);
      }
      if (enableCreate_) {
        size += CodedOutputStream
            .computeBoolSize(2, enableCreate_);
      }
      if (enableCall_) {
        size += CodedOutputStream
            .computeBoolSize(3, enableCall_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < extraEips_.size(); i++) {
          dataSize += CodedOutputStream
              .computeInt64SizeNoTag(extraEips_.getLong(i));
        }
        size += dataSize;
        if (!getExtraEipsList().isEmpty()) {
          size += 1;
          size += CodedOutputStream
              .computeInt32SizeNoTag(dataSize);
        }
        extraEipsMemoizedSerializedSize = dataSize;
      }
      if (chainConfig_ != null) {
        size += CodedOutputStream
            .computeMessageSize(5, getChainConfig());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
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

      if (!getEvmDenom()
          .equals(other.getEvmDenom())) {
        return false;
      }
      if (getEnableCreate()
          != other.getEnableCreate()) {
        return false;
      }
      if (getEnableCall()
          != other.getEnableCall()) {
        return false;
      }
      if (!getExtraEipsList()
          .equals(other.getExtraEipsList())) {
        return false;
      }
      if (hasChainConfig() != other.hasChainConfig()) {
        return false;
      }
      if (hasChainConfig()) {
        if (!getChainConfig()
            .equals(other.getChainConfig())) {
          return false;
        }
      }
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + EVM_DENOM_FIELD_NUMBER;
      hash = (53 * hash) + getEvmDenom().hashCode();
      hash = (37 * hash) + ENABLE_CREATE_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashBoolean(
          getEnableCreate());
      hash = (37 * hash) + ENABLE_CALL_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashBoolean(
          getEnableCall());
      if (getExtraEipsCount() > 0) {
        hash = (37 * hash) + EXTRA_EIPS_FIELD_NUMBER;
        hash = (53 * hash) + getExtraEipsList().hashCode();
      }
      if (hasChainConfig()) {
        hash = (37 * hash) + CHAIN_CONFIG_FIELD_NUMBER;
        hash = (53 * hash) + getChainConfig().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return internal_static_fenvovio_evm_v1_Params_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Params.class, ParamsBuilder.class);
    }

    @Override
    public Parser<Params> getParserForType() {
      return PARSER;
    }

    @Override
    public Params getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public ParamsBuilder newBuilderForType() {
      return newBuilder();
    }

    @Override
    protected ParamsBuilder newBuilderForType(
        BuilderParent parent) {
      ParamsBuilder builder = new ParamsBuilder(parent);
      return builder;
    }

    @Override
    public ParamsBuilder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new ParamsBuilder() : new ParamsBuilder().mergeParams(this);
    }

    /**
     * Protobuf type {@code fenvovio.evm.v1.Params}
     */
    public static final class ParamsBuilder extends
        GeneratedMessageV3.Builder<ParamsBuilder> implements
        ParamsOrBuilder {
      private int bitField0;
      private Object evmDenom_ = "";
      private boolean enableCreate_;
      private boolean enableCall_;
      private Internal.LongList extraEips_ = emptyLongList();
      private ChainConfig chainConfig_;
      private SingleFieldBuilderV3<
          ChainConfig, ChainConfig.ChainConfigBuilder, ChainConfigOrBuilder> chainConfigBuilder;

      private ParamsBuilder() {
        maybeForceBuilderInitialization();
      }

      private ParamsBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      @Override
      protected FieldAccessorTable internalGetFieldAccessorTable() {
        return internal_static_fenvovio_evm_v1_Params_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Params.class, ParamsBuilder.class);
      }

      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      @Override
      public ParamsBuilder clear() {
        super.clear();
        evmDenom_ = "";

        enableCreate_ = false;

        enableCall_ = false;

        extraEips_ = emptyLongList();
        bitField0 = (bitField0 & ~0x00000001);
        if (chainConfigBuilder == null) {
          chainConfig_ = null;
        } else {
          chainConfig_ = null;
          chainConfigBuilder = null;
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return internal_static_fenvovio_evm_v1_Params_descriptor;
      }

      @Override
      public Params getDefaultInstanceForType() {
        return Params.getDefaultInstance();
      }

      @Override
      public Params build() {
        Params result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Params buildPartial() {
        Params result = new Params(this);
        result.evmDenom_ = evmDenom_;
        result.enableCreate_ = enableCreate_;
        result.enableCall_ = enableCall_;
        if (((bitField0 & 0x00000001) != 0)) {
          extraEips_.makeImmutable();
          bitField0 = (bitField0 & ~0x00000001);
        }
        result.extraEips_ = extraEips_;
        if (chainConfigBuilder == null) {
          result.chainConfig_ = chainConfig_;
        } else {
          result.chainConfig_ = chainConfigBuilder.build();
        }
        onBuilt();
        return result;
      }

      @Override
      public ParamsBuilder clone() {
        return super.clone();
      }

      @Override
      public ParamsBuilder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }

      @Override
      public ParamsBuilder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public ParamsBuilder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public ParamsBuilder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index,
          Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public ParamsBuilder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public ParamsBuilder mergeFrom(Message other) {
        if (other instanceof Params) {
          return mergeParams((Params) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public ParamsBuilder mergeParams(Params other) {
        if (other == Params.getDefaultInstance()) {
          return this;
        }
        if (!other.getEvmDenom().isEmpty()) {
          evmDenom_ = other.evmDenom_;
          onChanged();
        }
        if (other.getEnableCreate() != false) {
          setEnableCreate(other.getEnableCreate());
        }
        if (other.getEnableCall() != false) {
          setEnableCall(other.getEnableCall());
        }
        if (!other.extraEips_.isEmpty()) {
          if (extraEips_.isEmpty()) {
            extraEips_ = other.extraEips_;
            bitField0 = (bitField0 & ~0x00000001);
          } else {
            ensureExtraEipsIsMutable();
            extraEips_.addAll(other.extraEips_);
          }
          onChanged();
        }
        if (other.hasChainConfig()) {
          mergeChainConfig(other.getChainConfig());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public ParamsBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Params parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Params) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeParams(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public final ParamsBuilder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final ParamsBuilder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      public ParamsBuilder setEvmDenom(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        evmDenom_ = value;
        onChanged();
        return this;
      }

      public ParamsBuilder setEnableCreate(boolean value) {

        enableCreate_ = value;
        onChanged();
        return this;
      }

      public ParamsBuilder setEnableCall(boolean value) {

        enableCall_ = value;
        onChanged();
        return this;
      }

      private void ensureExtraEipsIsMutable() {
        if (!((bitField0 & 0x00000001) != 0)) {
          extraEips_ = mutableCopy(extraEips_);
          bitField0 |= 0x00000001;
        }
      }

      public ParamsBuilder addAllExtraEips(
          Iterable<? extends Long> values) {
        ensureExtraEipsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, extraEips_);
        onChanged();
        return this;
      }

      public ParamsBuilder setChainConfig(ChainConfig value) {
        if (chainConfigBuilder == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          chainConfig_ = value;
          onChanged();
        } else {
          chainConfigBuilder.setMessage(value);
        }

        return this;
      }

      public ParamsBuilder mergeChainConfig(ChainConfig value) {
        if (chainConfigBuilder == null) {
          if (chainConfig_ != null) {
            chainConfig_ =
                ChainConfig.newBuilder(chainConfig_).mergeChainConfig(value).buildPartial();
          } else {
            chainConfig_ = value;
          }
          onChanged();
        } else {
          chainConfigBuilder.mergeFrom(value);
        }

        return this;
      }
    }
  }

  public interface ChainConfigOrBuilder extends MessageOrBuilder {
  }

  /**
   * Protobuf type {@code fenvovio.evm.v1.ChainConfig}
   */
  public static final class ChainConfig extends GeneratedMessageV3 implements ChainConfigOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int HOMESTEAD_BLOCK_FIELD_NUMBER = 1;
    private volatile Object homesteadBlock_;
    public static final int DAO_FORK_BLOCK_FIELD_NUMBER = 2;
    private volatile Object daoForkBlock_;
    public static final int DAO_FORK_SUPPORT_FIELD_NUMBER = 3;
    private boolean daoForkSupport_;
    public static final int EIP150_BLOCK_FIELD_NUMBER = 4;
    private volatile Object eip150Block_;
    public static final int EIP150_HASH_FIELD_NUMBER = 5;
    private volatile Object eip150Hash_;
    public static final int EIP155_BLOCK_FIELD_NUMBER = 6;
    private volatile Object eip155Block_;
    public static final int EIP158_BLOCK_FIELD_NUMBER = 7;
    private volatile Object eip158Block_;
    public static final int BYZANTIUM_BLOCK_FIELD_NUMBER = 8;
    private volatile Object byzantiumBlock_;
    public static final int CONSTANTINOPLE_BLOCK_FIELD_NUMBER = 9;
    private volatile Object constantinopleBlock_;
    public static final int PETERSBURG_BLOCK_FIELD_NUMBER = 10;
    private volatile Object petersburgBlock_;
    public static final int ISTANBUL_BLOCK_FIELD_NUMBER = 11;
    private volatile Object istanbulBlock_;
    public static final int MUIR_GLACIER_BLOCK_FIELD_NUMBER = 12;
    private volatile Object muirGlacierBlock_;
    public static final int BERLIN_BLOCK_FIELD_NUMBER = 13;
    private volatile Object berlinBlock_;
    public static final int LONDON_BLOCK_FIELD_NUMBER = 17;
    private volatile Object londonBlock_;
    private byte memoizedIsInitialized = -1;
    private static final ChainConfig DEFAULT_INSTANCE = new ChainConfig();
    private static final Parser<ChainConfig> PARSER = new AbstractParser<ChainConfig>() {
      @Override
      public ChainConfig parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ChainConfig(input, extensionRegistry);
      }
    };

    private ChainConfig(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private ChainConfig() {
      homesteadBlock_ = "";
      daoForkBlock_ = "";
      eip150Block_ = "";
      eip150Hash_ = "";
      eip155Block_ = "";
      eip158Block_ = "";
      byzantiumBlock_ = "";
      constantinopleBlock_ = "";
      petersburgBlock_ = "";
      istanbulBlock_ = "";
      muirGlacierBlock_ = "";
      berlinBlock_ = "";
      londonBlock_ = "";
    }

    private ChainConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      Objects.requireNonNull(extensionRegistry);
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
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

              homesteadBlock_ = s;
              break;
            }
            case 18: {
              String s = input.readStringRequireUtf8();

              daoForkBlock_ = s;
              break;
            }
            case 24: {

              daoForkSupport_ = input.readBool();
              break;
            }
            case 34: {
              String s = input.readStringRequireUtf8();

              eip150Block_ = s;
              break;
            }
            case 42: {
              String s = input.readStringRequireUtf8();

              eip150Hash_ = s;
              break;
            }
            case 50: {
              String s = input.readStringRequireUtf8();

              eip155Block_ = s;
              break;
            }
            case 58: {
              String s = input.readStringRequireUtf8();

              eip158Block_ = s;
              break;
            }
            case 66: {
              String s = input.readStringRequireUtf8();

              byzantiumBlock_ = s;
              break;
            }
            case 74: {
              String s = input.readStringRequireUtf8();

              constantinopleBlock_ = s;
              break;
            }
            case 82: {
              String s = input.readStringRequireUtf8();

              petersburgBlock_ = s;
              break;
            }
            case 90: {
              String s = input.readStringRequireUtf8();

              istanbulBlock_ = s;
              break;
            }
            case 98: {
              String s = input.readStringRequireUtf8();

              muirGlacierBlock_ = s;
              break;
            }
            case 106: {
              String s = input.readStringRequireUtf8();

              berlinBlock_ = s;
              break;
            }
            case 138: {
              String s = input.readStringRequireUtf8();

              londonBlock_ = s;
              break;
            }
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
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

    public String getHomesteadBlock() {
      Object ref = homesteadBlock_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        homesteadBlock_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    public ByteString getHomesteadBlockBytes() {
      Object ref = homesteadBlock_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        homesteadBlock_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public String getDaoForkBlock() {
      Object ref = daoForkBlock_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        daoForkBlock_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    public ByteString getDaoForkBlockBytes() {
      Object ref = daoForkBlock_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        daoForkBlock_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public boolean getDaoForkSupport() {
      return daoForkSupport_;
    }

    public String getEip150Block() {
      Object ref = eip150Block_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        eip150Block_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    public ByteString getEip150BlockBytes() {
      Object ref = eip150Block_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        eip150Block_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public String getEip150Hash() {
      Object ref = eip150Hash_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        eip150Hash_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    public ByteString getEip150HashBytes() {
      Object ref = eip150Hash_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        eip150Hash_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public String getEip155Block() {
      Object ref = eip155Block_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        eip155Block_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    public ByteString getEip155BlockBytes() {
      Object ref = eip155Block_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        eip155Block_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public String getEip158Block() {
      Object ref = eip158Block_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        eip158Block_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    public ByteString getEip158BlockBytes() {
      Object ref = eip158Block_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        eip158Block_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public String getByzantiumBlock() {
      Object ref = byzantiumBlock_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        byzantiumBlock_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    public ByteString getByzantiumBlockBytes() {
      Object ref = byzantiumBlock_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        byzantiumBlock_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public String getConstantinopleBlock() {
      Object ref = constantinopleBlock_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        constantinopleBlock_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    public ByteString getConstantinopleBlockBytes() {
      Object ref = constantinopleBlock_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        constantinopleBlock_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public String getPetersburgBlock() {
      Object ref = petersburgBlock_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        petersburgBlock_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    public ByteString getPetersburgBlockBytes() {
      Object ref = petersburgBlock_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        petersburgBlock_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public String getIstanbulBlock() {
      Object ref = istanbulBlock_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        istanbulBlock_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    public ByteString getIstanbulBlockBytes() {
      Object ref = istanbulBlock_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        istanbulBlock_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public String getMuirGlacierBlock() {
      Object ref = muirGlacierBlock_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        muirGlacierBlock_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    public ByteString getMuirGlacierBlockBytes() {
      Object ref = muirGlacierBlock_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        muirGlacierBlock_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public String getBerlinBlock() {
      Object ref = berlinBlock_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        berlinBlock_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    public ByteString getBerlinBlockBytes() {
      Object ref = berlinBlock_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        berlinBlock_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public String getLondonBlock() {
      Object ref = londonBlock_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        londonBlock_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    public ByteString getLondonBlockBytes() {
      Object ref = londonBlock_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        londonBlock_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return internal_static_fenvovio_evm_v1_ChainConfig_descriptor;
    }

    public static ChainConfig parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ChainConfig parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ChainConfig parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ChainConfig parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ChainConfig parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ChainConfig parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ChainConfig parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static ChainConfig parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ChainConfig parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static ChainConfig parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ChainConfig parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static ChainConfig parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ChainConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static ChainConfigBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static ChainConfigBuilder newBuilder(ChainConfig prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeChainConfig(prototype);
    }

    public static Parser<ChainConfig> parser() {
      return PARSER;
    }

    @Override
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new ChainConfig();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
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
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (!getHomesteadBlockBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, homesteadBlock_);
      }
      if (!getDaoForkBlockBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, daoForkBlock_);
      }
      if (daoForkSupport_) {
        output.writeBool(3, daoForkSupport_);
      }
      if (!getEip150BlockBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, eip150Block_);
      }
      if (!getEip150HashBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, eip150Hash_);
      }
      if (!getEip155BlockBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 6, eip155Block_);
      }
      if (!getEip158BlockBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 7, eip158Block_);
      }
      if (!getByzantiumBlockBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 8, byzantiumBlock_);
      }
      if (!getConstantinopleBlockBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 9, constantinopleBlock_);
      }
      if (!getPetersburgBlockBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 10, petersburgBlock_);
      }
      if (!getIstanbulBlockBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 11, istanbulBlock_);
      }
      if (!getMuirGlacierBlockBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 12, muirGlacierBlock_);
      }
      if (!getBerlinBlockBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 13, berlinBlock_);
      }
      if (!getLondonBlockBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 17, londonBlock_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (!getHomesteadBlockBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, homesteadBlock_);
      }
      if (!getDaoForkBlockBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, daoForkBlock_);
      }
      if (daoForkSupport_) {
        size += CodedOutputStream
            .computeBoolSize(3, daoForkSupport_);
      }
      if (!getEip150BlockBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, eip150Block_);
      }
      if (!getEip150HashBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, eip150Hash_);
      }
      if (!getEip155BlockBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(6, eip155Block_);
      }
      if (!getEip158BlockBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(7, eip158Block_);
      }
      if (!getByzantiumBlockBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(8, byzantiumBlock_);
      }
      if (!getConstantinopleBlockBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(9, constantinopleBlock_);
      }
      if (!getPetersburgBlockBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(10, petersburgBlock_);
      }
      if (!getIstanbulBlockBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(11, istanbulBlock_);
      }
      if (!getMuirGlacierBlockBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(12, muirGlacierBlock_);
      }
      if (!getBerlinBlockBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(13, berlinBlock_);
      }
      if (!getLondonBlockBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(17, londonBlock_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof ChainConfig)) {
        return super.equals(obj);
      }
      ChainConfig other = (ChainConfig) obj;

      if (!getHomesteadBlock()
          .equals(other.getHomesteadBlock())) {
        return false;
      }
      if (!getDaoForkBlock()
          .equals(other.getDaoForkBlock())) {
        return false;
      }
      if (getDaoForkSupport()
          != other.getDaoForkSupport()) {
        return false;
      }
      if (!getEip150Block()
          .equals(other.getEip150Block())) {
        return false;
      }
      if (!getEip150Hash()
          .equals(other.getEip150Hash())) {
        return false;
      }
      if (!getEip155Block()
          .equals(other.getEip155Block())) {
        return false;
      }
      if (!getEip158Block()
          .equals(other.getEip158Block())) {
        return false;
      }
      if (!getByzantiumBlock()
          .equals(other.getByzantiumBlock())) {
        return false;
      }
      if (!getConstantinopleBlock()
          .equals(other.getConstantinopleBlock())) {
        return false;
      }
      if (!getPetersburgBlock()
          .equals(other.getPetersburgBlock())) {
        return false;
      }
      if (!getIstanbulBlock()
          .equals(other.getIstanbulBlock())) {
        return false;
      }
      if (!getMuirGlacierBlock()
          .equals(other.getMuirGlacierBlock())) {
        return false;
      }
      if (!getBerlinBlock()
          .equals(other.getBerlinBlock())) {
        return false;
      }
      if (!getLondonBlock()
          .equals(other.getLondonBlock())) {
        return false;
      }
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + HOMESTEAD_BLOCK_FIELD_NUMBER;
      hash = (53 * hash) + getHomesteadBlock().hashCode();
      hash = (37 * hash) + DAO_FORK_BLOCK_FIELD_NUMBER;
      hash = (53 * hash) + getDaoForkBlock().hashCode();
      hash = (37 * hash) + DAO_FORK_SUPPORT_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashBoolean(
          getDaoForkSupport());
      hash = (37 * hash) + EIP150_BLOCK_FIELD_NUMBER;
      hash = (53 * hash) + getEip150Block().hashCode();
      hash = (37 * hash) + EIP150_HASH_FIELD_NUMBER;
      hash = (53 * hash) + getEip150Hash().hashCode();
      hash = (37 * hash) + EIP155_BLOCK_FIELD_NUMBER;
      hash = (53 * hash) + getEip155Block().hashCode();
      hash = (37 * hash) + EIP158_BLOCK_FIELD_NUMBER;
      hash = (53 * hash) + getEip158Block().hashCode();
      hash = (37 * hash) + BYZANTIUM_BLOCK_FIELD_NUMBER;
      hash = (53 * hash) + getByzantiumBlock().hashCode();
      hash = (37 * hash) + CONSTANTINOPLE_BLOCK_FIELD_NUMBER;
      hash = (53 * hash) + getConstantinopleBlock().hashCode();
      hash = (37 * hash) + PETERSBURG_BLOCK_FIELD_NUMBER;
      hash = (53 * hash) + getPetersburgBlock().hashCode();
      hash = (37 * hash) + ISTANBUL_BLOCK_FIELD_NUMBER;
      hash = (53 * hash) + getIstanbulBlock().hashCode();
      hash = (37 * hash) + MUIR_GLACIER_BLOCK_FIELD_NUMBER;
      hash = (53 * hash) + getMuirGlacierBlock().hashCode();
      hash = (37 * hash) + BERLIN_BLOCK_FIELD_NUMBER;
      hash = (53 * hash) + getBerlinBlock().hashCode();
      hash = (37 * hash) + LONDON_BLOCK_FIELD_NUMBER;
      hash = (53 * hash) + getLondonBlock().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return internal_static_fenvovio_evm_v1_ChainConfig_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ChainConfig.class, ChainConfigBuilder.class);
    }

    @Override
    public Parser<ChainConfig> getParserForType() {
      return PARSER;
    }

    @Override
    public ChainConfig getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public ChainConfigBuilder newBuilderForType() {
      return newBuilder();
    }

    @Override
    protected ChainConfigBuilder newBuilderForType(
        BuilderParent parent) {
      ChainConfigBuilder builder = new ChainConfigBuilder(parent);
      return builder;
    }

    @Override
    public ChainConfigBuilder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new ChainConfigBuilder() : new ChainConfigBuilder().mergeChainConfig(this);
    }

    /**
     * Protobuf type {@code fenvovio.evm.v1.ChainConfig}
     */
    public static final class ChainConfigBuilder extends
        GeneratedMessageV3.Builder<ChainConfigBuilder> implements
        ChainConfigOrBuilder {
      private Object homesteadBlock_ = "";
      private Object daoForkBlock_ = "";
      private boolean daoForkSupport_;
      private Object eip150Block_ = "";
      private Object eip150Hash_ = "";
      private Object eip155Block_ = "";
      private Object eip158Block_ = "";
      private Object byzantiumBlock_ = "";
      private Object constantinopleBlock_ = "";
      private Object petersburgBlock_ = "";
      private Object istanbulBlock_ = "";
      private Object muirGlacierBlock_ = "";
      private Object berlinBlock_ = "";
      private Object londonBlock_ = "";

      private ChainConfigBuilder() {
        maybeForceBuilderInitialization();
      }

      private ChainConfigBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      @Override
      protected FieldAccessorTable internalGetFieldAccessorTable() {
        return internal_static_fenvovio_evm_v1_ChainConfig_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ChainConfig.class, ChainConfigBuilder.class);
      }

      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      @Override
      public ChainConfigBuilder clear() {
        super.clear();
        homesteadBlock_ = "";

        daoForkBlock_ = "";

        daoForkSupport_ = false;

        eip150Block_ = "";

        eip150Hash_ = "";

        eip155Block_ = "";

        eip158Block_ = "";

        byzantiumBlock_ = "";

        constantinopleBlock_ = "";

        petersburgBlock_ = "";

        istanbulBlock_ = "";

        muirGlacierBlock_ = "";

        berlinBlock_ = "";

        londonBlock_ = "";

        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return internal_static_fenvovio_evm_v1_ChainConfig_descriptor;
      }

      @Override
      public ChainConfig getDefaultInstanceForType() {
        return ChainConfig.getDefaultInstance();
      }

      @Override
      public ChainConfig build() {
        ChainConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ChainConfig buildPartial() {
        ChainConfig result = new ChainConfig(this);
        result.homesteadBlock_ = homesteadBlock_;
        result.daoForkBlock_ = daoForkBlock_;
        result.daoForkSupport_ = daoForkSupport_;
        result.eip150Block_ = eip150Block_;
        result.eip150Hash_ = eip150Hash_;
        result.eip155Block_ = eip155Block_;
        result.eip158Block_ = eip158Block_;
        result.byzantiumBlock_ = byzantiumBlock_;
        result.constantinopleBlock_ = constantinopleBlock_;
        result.petersburgBlock_ = petersburgBlock_;
        result.istanbulBlock_ = istanbulBlock_;
        result.muirGlacierBlock_ = muirGlacierBlock_;
        result.berlinBlock_ = berlinBlock_;
        result.londonBlock_ = londonBlock_;
        onBuilt();
        return result;
      }

      @Override
      public ChainConfigBuilder clone() {
        return super.clone();
      }

      @Override
      public ChainConfigBuilder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }

      @Override
      public ChainConfigBuilder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public ChainConfigBuilder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public ChainConfigBuilder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index,
          Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public ChainConfigBuilder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public ChainConfigBuilder mergeFrom(Message other) {
        if (other instanceof ChainConfig) {
          return mergeChainConfig((ChainConfig) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public ChainConfigBuilder mergeChainConfig(ChainConfig other) {
        if (other == ChainConfig.getDefaultInstance()) {
          return this;
        }
        if (!other.getHomesteadBlock().isEmpty()) {
          homesteadBlock_ = other.homesteadBlock_;
          onChanged();
        }
        if (!other.getDaoForkBlock().isEmpty()) {
          daoForkBlock_ = other.daoForkBlock_;
          onChanged();
        }
        if (other.getDaoForkSupport() != false) {
          setDaoForkSupport(other.getDaoForkSupport());
        }
        if (!other.getEip150Block().isEmpty()) {
          eip150Block_ = other.eip150Block_;
          onChanged();
        }
        if (!other.getEip150Hash().isEmpty()) {
          eip150Hash_ = other.eip150Hash_;
          onChanged();
        }
        if (!other.getEip155Block().isEmpty()) {
          eip155Block_ = other.eip155Block_;
          onChanged();
        }
        if (!other.getEip158Block().isEmpty()) {
          eip158Block_ = other.eip158Block_;
          onChanged();
        }
        if (!other.getByzantiumBlock().isEmpty()) {
          byzantiumBlock_ = other.byzantiumBlock_;
          onChanged();
        }
        if (!other.getConstantinopleBlock().isEmpty()) {
          constantinopleBlock_ = other.constantinopleBlock_;
          onChanged();
        }
        if (!other.getPetersburgBlock().isEmpty()) {
          petersburgBlock_ = other.petersburgBlock_;
          onChanged();
        }
        if (!other.getIstanbulBlock().isEmpty()) {
          istanbulBlock_ = other.istanbulBlock_;
          onChanged();
        }
        if (!other.getMuirGlacierBlock().isEmpty()) {
          muirGlacierBlock_ = other.muirGlacierBlock_;
          onChanged();
        }
        if (!other.getBerlinBlock().isEmpty()) {
          berlinBlock_ = other.berlinBlock_;
          onChanged();
        }
        if (!other.getLondonBlock().isEmpty()) {
          londonBlock_ = other.londonBlock_;
          onChanged();
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public ChainConfigBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ChainConfig parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ChainConfig) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeChainConfig(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public final ChainConfigBuilder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final ChainConfigBuilder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      public ChainConfigBuilder setHomesteadBlock(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        homesteadBlock_ = value;
        onChanged();
        return this;
      }

      public ChainConfigBuilder setDaoForkBlock(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        daoForkBlock_ = value;
        onChanged();
        return this;
      }

      public ChainConfigBuilder setDaoForkSupport(boolean value) {

        daoForkSupport_ = value;
        onChanged();
        return this;
      }

      public ChainConfigBuilder setEip150Block(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        eip150Block_ = value;
        onChanged();
        return this;
      }

      public ChainConfigBuilder setEip150Hash(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        eip150Hash_ = value;
        onChanged();
        return this;
      }

      public ChainConfigBuilder setEip155Block(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        eip155Block_ = value;
        onChanged();
        return this;
      }

      public ChainConfigBuilder setEip158Block(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        eip158Block_ = value;
        onChanged();
        return this;
      }

      public ChainConfigBuilder setByzantiumBlock(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        byzantiumBlock_ = value;
        onChanged();
        return this;
      }

      public ChainConfigBuilder setConstantinopleBlock(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        constantinopleBlock_ = value;
        onChanged();
        return this;
      }

      public ChainConfigBuilder setPetersburgBlock(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        petersburgBlock_ = value;
        onChanged();
        return this;
      }

      public ChainConfigBuilder setIstanbulBlock(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        istanbulBlock_ = value;
        onChanged();
        return this;
      }

      public ChainConfigBuilder setMuirGlacierBlock(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        muirGlacierBlock_ = value;
        onChanged();
        return this;
      }

      public ChainConfigBuilder setBerlinBlock(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        berlinBlock_ = value;
        onChanged();
        return this;
      }

      public ChainConfigBuilder setLondonBlock(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        londonBlock_ = value;
        onChanged();
        return this;
      }
    }
  }
}
