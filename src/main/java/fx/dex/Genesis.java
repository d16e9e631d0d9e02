/*
 * Defines the Java protobuf binding for the fx.dex GenesisState message. It holds six singular
 * sub-messages and four repeated lists, all described by one static file descriptor and one
 * reflective accessor table that both the message and its Builder read. Data comes in through
 * PARSER, which drives the private stream constructor tag by tag, or through Builder, which
 * collects values and hands them over in buildPartial. Data goes out through writeTo and
 * getSerializedSize in ascending field-number order, followed by any unknown fields that were
 * kept. Static fields must initialize in their written order before any message is used. In a
 * built message, absent singular fields are null and read back as default instances, while
 * repeated fields are never null.
 */
package fx.dex;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Static holder for the file descriptor and the GenesisState types; the private constructor keeps
 * it from being instantiated.
 */
public final class Genesis {
  private Genesis() {
  }

  /**
   * The body is empty, so a registry passed here comes back unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    // The cast is required: without it, overload resolution would pick this same, more specific
    // ExtensionRegistry overload, and the call would recurse without end.
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  /**
   * Returns the single descriptor built when the class loads; the GenesisState descriptor and its
   * accessor table are both taken from it.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Built once at class load from the serialized descriptor text and the descriptors of the files
   * it depends on. An exception thrown while building it surfaces as an
   * ExceptionInInitializerError, and the class becomes unusable.
   */
  private static final Descriptors.FileDescriptor descriptor
      = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
      new java.lang.String[] { "\n"
              + "\024fx/dex/genesis.proto\022\006fx.dex\032\025fx/dex/position.proto\032\024fx/dex/funding.proto\032\023fx/dex/margin.proto\032\024gogoproto/gogo.proto\032\023fx/dex/params.proto\032\022fx/dex/match.proto\"\211\004\n"
              + "\014GenesisState\022$\n"
              + "\006params\030\001 \001(\0132\016.fx.dex.ParamsB\004\310\336\037\000\022*\n"
              + "\tpositions\030\002 \001(\0132\021.fx.dex.PositionsB\004\310\336\037\000\022-\n"
              + "\013position_id\030\003 \001(\0132\022.fx.dex.PositionIDB\004\310\336\037\000\022:\n"
              + "\022pair_funding_rates\030\004 \003(\0132\030.fx.dex.PairFundingRatesB\004\310\336\037\000\022<\n"
              + "\024premium_index_config\030\005 \001(\0132\030.fx.dex.PremiumIndexConfB\004\310\336\037\000\0224\n"
              + "\022margin_rate_tables\030\006 \003(\0132\022.fx.dex.MarginRateB\004\310\336\037\000\022=\n"
              + "\027init_margin_rate_tables\030\007 \003(\0132\026.fx.dex.InitMarginRateB\004\310\336\037\000\022+\n"
              + "\ffunding_info\030\b \001(\0132\017.fx.dex.FundingB\004\310\336\037\000\022+\n"
              + "\ndeal_price\030\t \003(\0132\021.fx.dex.DealPriceB\004\310\336\037\000\022/\n"
              + "\ffunding_time\030\n"
              + " \001(\0132\023.fx.dex.FundingTimeB\004\310\336\037\000B3Z1code.demo.example/blockchain/fx-chain/x/dex/typesb\006proto3" },
      new Descriptors.FileDescriptor[] {  PositionOuterClass.getDescriptor(),
          FundingOuterClass.getDescriptor(),
          Margin.getDescriptor(),
          GoGoProtos.getDescriptor(),
          ParamsOuterClass.getDescriptor(),
          Match.getDescriptor(), });

  static {ExtensionRegistry registry =  ExtensionRegistry.newInstance();
    // Registers the nullable option extension so that the update call below can reinterpret the
    // descriptor's options with that extension known, instead of leaving it as an unknown field.
    registry.add(GoGoProtos.nullable);
    // This must run after the descriptor field is assigned, which static initialization order
    // guarantees because the block sits below that field.
    Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
    // These calls force each dependency class to finish its own static initialization; their
    // return values are discarded.
    PositionOuterClass.getDescriptor();
    FundingOuterClass.getDescriptor();
    Margin.getDescriptor();
    GoGoProtos.getDescriptor();
    ParamsOuterClass.getDescriptor();
    Match.getDescriptor();
  }

  /**
   * Static initializers run in textual order, so this must stay below the descriptor field and the
   * static block. If it were moved above them, getDescriptor() would still return null and this
   * line would throw. Index 0 selects the first message type in the file, which everything below
   * treats as GenesisState.
   */
  private static final Descriptors.Descriptor internal_static_fx_dex_GenesisState_descriptor = getDescriptor().getMessageTypes().get(0);

  /**
   * The camel-case names are matched by reflection against accessor methods such as getParams and
   * hasParams when ensureFieldAccessorsInitialized first runs. The table pairs each name with the
   * descriptor field at the same position, so renaming an accessor or reordering this array breaks
   * reflective calls such as setField.
   */
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_fx_dex_GenesisState_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_fx_dex_GenesisState_descriptor,
      new java.lang.String[] { "Params", "Positions", "PositionId", "PairFundingRates", "PremiumIndexConfig", "MarginRateTables", "InitMarginRateTables", "FundingInfo", "DealPrice", "FundingTime", });


  /**
   * Read-only view shared by GenesisState and its Builder, so code can read either one without
   * building. Singular getters return a default instance when the field is unset, so presence must
   * be checked with the has methods. Repeated fields are offered as a list, by index, as a count
   * and in OrBuilder form.
   */
  public interface GenesisStateOrBuilder extends MessageOrBuilder {

    ParamsOuterClass.Params getParams();

    /**
     * The OrBuilder form lets a Builder return its live nested builder view instead of building a
     * copy.
     */
    ParamsOuterClass.ParamsOrBuilder getParamsOrBuilder();

    PositionOuterClass.Positions getPositions();

    PositionOuterClass.PositionsOrBuilder getPositionsOrBuilder();

    PositionOuterClass.PositionID getPositionId();

    PositionOuterClass.PositionIDOrBuilder getPositionIdOrBuilder();

    List<FundingOuterClass.PairFundingRates> getPairFundingRatesList();

    /**
     * The index must lie between 0 and the count minus 1.
     */
    FundingOuterClass.PairFundingRates getPairFundingRates(int index);

    int getPairFundingRatesCount();

    List<? extends FundingOuterClass.PairFundingRatesOrBuilder> getPairFundingRatesOrBuilderList();

    FundingOuterClass.PairFundingRatesOrBuilder getPairFundingRatesOrBuilder(int index);

    FundingOuterClass.PremiumIndexConf getPremiumIndexConfig();

    FundingOuterClass.PremiumIndexConfOrBuilder getPremiumIndexConfigOrBuilder();

    List<Margin.MarginRate> getMarginRateTablesList();

    Margin.MarginRate getMarginRateTables(int index);

    int getMarginRateTablesCount();

    List<? extends Margin.MarginRateOrBuilder> getMarginRateTablesOrBuilderList();

    Margin.MarginRateOrBuilder getMarginRateTablesOrBuilder(int index);

    List<Margin.InitMarginRate> getInitMarginRateTablesList();

    Margin.InitMarginRate getInitMarginRateTables(int index);

    int getInitMarginRateTablesCount();

    List<? extends Margin.InitMarginRateOrBuilder> getInitMarginRateTablesOrBuilderList();

    Margin.InitMarginRateOrBuilder getInitMarginRateTablesOrBuilder(int index);

    FundingOuterClass.Funding getFundingInfo();

    FundingOuterClass.FundingOrBuilder getFundingInfoOrBuilder();

    List<Match.DealPrice> getDealPriceList();

    Match.DealPrice getDealPrice(int index);

    int getDealPriceCount();

    List<? extends Match.DealPriceOrBuilder> getDealPriceOrBuilderList();

    Match.DealPriceOrBuilder getDealPriceOrBuilder(int index);

    FundingOuterClass.FundingTime getFundingTime();

    FundingOuterClass.FundingTimeOrBuilder getFundingTimeOrBuilder();

    /**
     * Presence tests exist only for the six singular message fields; a repeated field is tested by
     * its count.
     */
    boolean hasParams();

    boolean hasPositions();

    boolean hasPositionId();

    boolean hasPremiumIndexConfig();

    boolean hasFundingInfo();

    boolean hasFundingTime();
  }

  /**
   * Protobuf type {@code fx.dex.GenesisState}
   */
  public static final class GenesisState extends GeneratedMessageV3 implements GenesisStateOrBuilder {

    /**
     * GenesisState is not changed after construction: fields are assigned only by the parsing
     * constructor and by Builder.buildPartial, and that fixed state is what allows size and hash
     * to be cached.
     */
    private static final long serialVersionUID = 0L;

    /**
     * A value of -1 means the check has not run yet and 1 means the message is initialized; the
     * only value this class ever stores here is 1.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Used by Builder.buildPartial. The superclass constructor takes the builder's unknown fields,
     * and buildPartial then copies each field value into the new object.
     */
    private GenesisState(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Every repeated field starts as the shared immutable empty list, so the list getters never
     * return null. Singular fields stay null, which means absent. This constructor backs
     * DEFAULT_INSTANCE and newInstance, and it is the first step of parsing.
     */
    private GenesisState() {
      pairFundingRates_ = Collections.emptyList();
      marginRateTables_ = Collections.emptyList();
      initMarginRateTables_ = Collections.emptyList();
      dealPrice_ = Collections.emptyList();
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new GenesisState();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Parses one GenesisState, reading tags until the end of input or an end-group tag. A singular
     * message field that appears more than once is merged with its earlier value. Repeated fields
     * append in wire order, and unrecognised fields go to unknownFields. The finally block freezes
     * the message even when parsing fails.
     */
    private GenesisState(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // A null registry fails here, before any input is read.
      Objects.requireNonNull(extensionRegistry);
      // Bits 0x1, 0x2, 0x4 and 0x8 record which of the four repeated lists has been replaced by a
      // private ArrayList, so the finally block knows which lists to freeze.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;
      try {
      while (!done) {
        // readTag returns 0 at the end of input. Each tag is the field number shifted left three
        // bits and ORed with the wire type; for example, field 1 sent as a length-delimited
        // message gives 1 << 3 | 2 = 10.
        int tag = input.readTag();
        switch (tag) {
          // Java matches case labels by value, so placing default first does not capture the
          // numbered cases below.
          case 0: done = true; break;
          default: {
            // parseUnknownField stores the field in unknownFields. It returns false on an
            // end-group tag, which ends this message.
            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
              done = true; }
            break; }
          // Tag 10 is field 1, params. A second params record does not replace the first: the
          // earlier value is turned into a builder, the new value is merged on top, and the result
          // is kept. Scalars set later win, and nested repeated fields are concatenated.
          case 10: {
            ParamsOuterClass.Params.Builder subBuilder = params_ != null ? params_.toBuilder() : null;
            params_ = input.readMessage(ParamsOuterClass.Params.parser(), extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(params_);
              params_ = subBuilder.buildPartial(); }
            break; }
          // Tag 18 = 2 << 3 | 2 is positions, with the same merge-on-repeat rule as params.
          case 18: {
            PositionOuterClass.Positions.Builder subBuilder = positions_ != null ? positions_.toBuilder() : null;
            positions_ = input.readMessage(PositionOuterClass.Positions.parser(), extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(positions_);
              positions_ = subBuilder.buildPartial(); }
            break; }
          // Tag 26 = 3 << 3 | 2 is positionId. A repeated record is merged into the earlier one,
          // not substituted for it.
          case 26: {
            PositionOuterClass.PositionID.Builder subBuilder = positionId_ != null ? positionId_.toBuilder() : null;
            positionId_ = input.readMessage(PositionOuterClass.PositionID.parser(), extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(positionId_);
              positionId_ = subBuilder.buildPartial(); }
            break; }
          // Tag 34 = 4 << 3 | 2 is one pairFundingRates element. The first occurrence swaps the
          // shared empty list for a new ArrayList and sets bit 0x1. Later occurrences only append,
          // so two records give a two-element list in wire order.
          case 34: {
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              pairFundingRates_ = new ArrayList<FundingOuterClass.PairFundingRates>();
              mutable_bitField0_ |= 0x00000001; }
            pairFundingRates_.add(input.readMessage(FundingOuterClass.PairFundingRates.parser(), extensionRegistry));
            break; }
          // Tag 42 = 5 << 3 | 2 is premiumIndexConfig, merged with any earlier occurrence.
          case 42: {
            FundingOuterClass.PremiumIndexConf.Builder subBuilder = premiumIndexConfig_ != null ? premiumIndexConfig_.toBuilder() : null;
            premiumIndexConfig_ = input.readMessage(FundingOuterClass.PremiumIndexConf.parser(), extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(premiumIndexConfig_);
              premiumIndexConfig_ = subBuilder.buildPartial(); }
            break; }
          // Tag 50 = 6 << 3 | 2 appends one marginRateTables element, owning bit 0x2.
          case 50: {
            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
              marginRateTables_ = new ArrayList<Margin.MarginRate>();
              mutable_bitField0_ |= 0x00000002; }
            marginRateTables_.add(input.readMessage(Margin.MarginRate.parser(), extensionRegistry));
            break; }
          // Tag 58 = 7 << 3 | 2 appends one initMarginRateTables element, owning bit 0x4.
          case 58: {
            if (!((mutable_bitField0_ & 0x00000004) != 0)) {
              initMarginRateTables_ = new ArrayList<Margin.InitMarginRate>();
              mutable_bitField0_ |= 0x00000004; }
            initMarginRateTables_.add(input.readMessage(Margin.InitMarginRate.parser(), extensionRegistry));
            break; }
          // Tag 66 = 8 << 3 | 2 is fundingInfo, merged with any earlier occurrence.
          case 66: {
            FundingOuterClass.Funding.Builder subBuilder = fundingInfo_ != null ? fundingInfo_.toBuilder() : null;
            fundingInfo_ = input.readMessage(FundingOuterClass.Funding.parser(), extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(fundingInfo_);
              fundingInfo_ = subBuilder.buildPartial(); }
            break; }
          // Tag 74 = 9 << 3 | 2 appends one dealPrice element, owning bit 0x8.
          case 74: {
            if (!((mutable_bitField0_ & 0x00000008) != 0)) {
              dealPrice_ = new ArrayList<Match.DealPrice>();
              mutable_bitField0_ |= 0x00000008; }
            dealPrice_.add(input.readMessage(Match.DealPrice.parser(), extensionRegistry));
            break; }
          // Tag 82 = 10 << 3 | 2 is fundingTime, merged with any earlier occurrence.
          case 82: {
            FundingOuterClass.FundingTime.Builder subBuilder = fundingTime_ != null ? fundingTime_.toBuilder() : null;
            fundingTime_ = input.readMessage(FundingOuterClass.FundingTime.parser(), extensionRegistry);
            if (subBuilder != null) { subBuilder.mergeFrom(fundingTime_);
              fundingTime_ = subBuilder.buildPartial(); }
            break; }
        } }
      }
      catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so that a caller such as Builder.mergeFrom can keep
        // what was read before the error. The finally block below has already run by the time the
        // exception leaves.
        throw e.setUnfinishedMessage(this); }
      catch (IOException e) {
        // Plain I/O errors are wrapped, so this constructor only ever throws
        // InvalidProtocolBufferException, again carrying the partial message.
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this); }
      finally {
        // Runs on success and on failure alike. Each list that was filled is wrapped as
        // unmodifiable, so neither a complete nor a partial message exposes a mutable list. Lists
        // that were never touched keep the shared empty list.
        if (((mutable_bitField0_ & 0x00000001) != 0)) {
          pairFundingRates_ = Collections.unmodifiableList(pairFundingRates_); }
        if (((mutable_bitField0_ & 0x00000002) != 0)) {
          marginRateTables_ = Collections.unmodifiableList(marginRateTables_); }
        if (((mutable_bitField0_ & 0x00000004) != 0)) {
          initMarginRateTables_ = Collections.unmodifiableList(initMarginRateTables_); }
        if (((mutable_bitField0_ & 0x00000008) != 0)) {
          dealPrice_ = Collections.unmodifiableList(dealPrice_); }
        // Unknown fields are built here so that those read before a failure are still kept on the
        // partial message.
        this.unknownFields = unknownFields.build();
        // GenesisState extends GeneratedMessageV3 directly, not an extendable message type, so
        // this library hook has no extension fields to freeze.
        makeExtensionsImmutable(); }
    }

    public static Descriptors.Descriptor getDescriptor() {
      return Genesis.internal_static_fx_dex_GenesisState_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      // On its first call, ensureFieldAccessorsInitialized binds the shared table to this class
      // and to Builder by reflection. Later calls return the table as it is.
      return internal_static_fx_dex_GenesisState_fieldAccessorTable.ensureFieldAccessorsInitialized(GenesisState.class, Builder.class);
    }

    /**
     * This is the field number used for params on the wire; the tag becomes 1 << 3 | 2 = 10.
     */
    public static final int PARAMS_FIELD_NUMBER = 1;

    /**
     * A null value means params is absent.
     */
    private ParamsOuterClass.Params params_;

    @Override
    public boolean hasParams() {
      // Presence is a plain null test. A params value set to an empty Params still counts as
      // present and is written as a zero-length record.
      return this.params_ != null;
    }

    @Override
    public ParamsOuterClass.Params getParams() {
      // An absent field reads back as the shared default instance, never null; use hasParams to
      // tell an absent field from an empty one.
      return this.params_ == null ? ParamsOuterClass.Params.getDefaultInstance() : this.params_;
    }

    @Override
    public ParamsOuterClass.ParamsOrBuilder getParamsOrBuilder() {
      // A built message holds no nested builders, so the OrBuilder view is the message itself.
      return getParams();
    }

    public static final int POSITIONS_FIELD_NUMBER = 2;

    /**
     * A null value means positions is absent, in the same way as params_.
     */
    private PositionOuterClass.Positions positions_;

    @Override
    public boolean hasPositions() {
      return this.positions_ != null;
    }

    @Override
    public PositionOuterClass.Positions getPositions() {
      // Returns the default Positions when the field is absent.
      return this.positions_ == null ? PositionOuterClass.Positions.getDefaultInstance() : this.positions_;
    }

    @Override
    public PositionOuterClass.PositionsOrBuilder getPositionsOrBuilder() {
      return getPositions();
    }

    public static final int POSITION_ID_FIELD_NUMBER = 3;

    /**
     * A null value means positionId is absent.
     */
    private PositionOuterClass.PositionID positionId_;

    @Override
    public boolean hasPositionId() {
      return this.positionId_ != null;
    }

    @Override
    public PositionOuterClass.PositionID getPositionId() {
      // Returns the default PositionID when the field is absent.
      return this.positionId_ == null ? PositionOuterClass.PositionID.getDefaultInstance() : this.positionId_;
    }

    @Override
    public PositionOuterClass.PositionIDOrBuilder getPositionIdOrBuilder() {
      return getPositionId();
    }

    public static final int PAIR_FUNDING_RATES_FIELD_NUMBER = 4;

    /**
     * In a message this list is never null. It is the constructor's empty list, the frozen list
     * from parsing, or the list handed over by buildPartial.
     */
    private List<FundingOuterClass.PairFundingRates> pairFundingRates_;

    @Override
    public List<FundingOuterClass.PairFundingRates> getPairFundingRatesList() {
      // Returns the stored list without copying it.
      return this.pairFundingRates_;
    }

    @Override
    public List<? extends FundingOuterClass.PairFundingRatesOrBuilder> getPairFundingRatesOrBuilderList() {
      // Returns the same list under the wider OrBuilder element type; the wildcard stops callers
      // from adding elements through it.
      return this.pairFundingRates_;
    }

    @Override
    public int getPairFundingRatesCount() {
      return pairFundingRates_.size();
    }

    @Override
    public FundingOuterClass.PairFundingRates getPairFundingRates(int index) {
      // An index outside 0 to the count minus 1 throws IndexOutOfBoundsException from the
      // underlying list.
      return this.pairFundingRates_.get(index);
    }

    @Override
    public FundingOuterClass.PairFundingRatesOrBuilder getPairFundingRatesOrBuilder(int index) {
      return this.pairFundingRates_.get(index);
    }

    public static final int PREMIUM_INDEX_CONFIG_FIELD_NUMBER = 5;

    /**
     * A null value means premiumIndexConfig is absent.
     */
    private FundingOuterClass.PremiumIndexConf premiumIndexConfig_;

    @Override
    public boolean hasPremiumIndexConfig() {
      return this.premiumIndexConfig_ != null;
    }

    @Override
    public FundingOuterClass.PremiumIndexConf getPremiumIndexConfig() {
      // Returns the default PremiumIndexConf when the field is absent.
      return this.premiumIndexConfig_ == null ? FundingOuterClass.PremiumIndexConf.getDefaultInstance() : this.premiumIndexConfig_;
    }

    @Override
    public FundingOuterClass.PremiumIndexConfOrBuilder getPremiumIndexConfigOrBuilder() {
      return getPremiumIndexConfig();
    }

    public static final int MARGIN_RATE_TABLES_FIELD_NUMBER = 6;

    /**
     * Never null in a message; the element order is the order read from the wire or added in the
     * Builder.
     */
    private List<Margin.MarginRate> marginRateTables_;

    @Override
    public List<Margin.MarginRate> getMarginRateTablesList() {
      return this.marginRateTables_;
    }

    @Override
    public List<? extends Margin.MarginRateOrBuilder> getMarginRateTablesOrBuilderList() {
      return this.marginRateTables_;
    }

    @Override
    public int getMarginRateTablesCount() {
      return marginRateTables_.size();
    }

    @Override
    public Margin.MarginRate getMarginRateTables(int index) {
      // An index outside the list's range throws IndexOutOfBoundsException.
      return this.marginRateTables_.get(index);
    }

    @Override
    public Margin.MarginRateOrBuilder getMarginRateTablesOrBuilder(int index) {
      return this.marginRateTables_.get(index);
    }

    public static final int INIT_MARGIN_RATE_TABLES_FIELD_NUMBER = 7;

    /**
     * Never null in a message; the element order is the order read from the wire or added in the
     * Builder.
     */
    private List<Margin.InitMarginRate> initMarginRateTables_;

    @Override
    public List<Margin.InitMarginRate> getInitMarginRateTablesList() {
      return this.initMarginRateTables_;
    }

    @Override
    public List<? extends Margin.InitMarginRateOrBuilder> getInitMarginRateTablesOrBuilderList() {
      return this.initMarginRateTables_;
    }

    @Override
    public int getInitMarginRateTablesCount() {
      // Returns 0 both when the field was never sent and when it was sent empty, because the two
      // cases cannot be told apart on the wire.
      return initMarginRateTables_.size();
    }

    @Override
    public Margin.InitMarginRate getInitMarginRateTables(int index) {
      return this.initMarginRateTables_.get(index);
    }

    @Override
    public Margin.InitMarginRateOrBuilder getInitMarginRateTablesOrBuilder(int index) {
      return this.initMarginRateTables_.get(index);
    }

    public static final int FUNDING_INFO_FIELD_NUMBER = 8;

    /**
     * A null value means fundingInfo is absent.
     */
    private FundingOuterClass.Funding fundingInfo_;

    @Override
    public boolean hasFundingInfo() {
      return this.fundingInfo_ != null;
    }

    @Override
    public FundingOuterClass.Funding getFundingInfo() {
      // Returns the default Funding when the field is absent.
      return this.fundingInfo_ == null ? FundingOuterClass.Funding.getDefaultInstance() : this.fundingInfo_;
    }

    @Override
    public FundingOuterClass.FundingOrBuilder getFundingInfoOrBuilder() {
      return getFundingInfo();
    }

    public static final int DEAL_PRICE_FIELD_NUMBER = 9;

    /**
     * Never null in a message; the element order is the order read from the wire or added in the
     * Builder.
     */
    private List<Match.DealPrice> dealPrice_;

    @Override
    public List<Match.DealPrice> getDealPriceList() {
      return this.dealPrice_;
    }

    @Override
    public List<? extends Match.DealPriceOrBuilder> getDealPriceOrBuilderList() {
      return this.dealPrice_;
    }

    @Override
    public int getDealPriceCount() {
      return dealPrice_.size();
    }

    @Override
    public Match.DealPrice getDealPrice(int index) {
      // An index outside the list's range throws IndexOutOfBoundsException.
      return this.dealPrice_.get(index);
    }

    @Override
    public Match.DealPriceOrBuilder getDealPriceOrBuilder(int index) {
      return this.dealPrice_.get(index);
    }

    public static final int FUNDING_TIME_FIELD_NUMBER = 10;

    /**
     * A null value means fundingTime is absent.
     */
    private FundingOuterClass.FundingTime fundingTime_;

    @Override
    public boolean hasFundingTime() {
      return this.fundingTime_ != null;
    }

    @Override
    public FundingOuterClass.FundingTime getFundingTime() {
      // Returns the default FundingTime when the field is absent.
      return this.fundingTime_ == null ? FundingOuterClass.FundingTime.getDefaultInstance() : this.fundingTime_;
    }

    @Override
    public FundingOuterClass.FundingTimeOrBuilder getFundingTimeOrBuilder() {
      return getFundingTime();
    }

    /**
     * No field is checked, so the first call simply records 1 and every call returns true. Because
     * nothing stores 0, build() never throws for a missing field.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) { return true; }
      if (isInitialized == 0) { return false; }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (params_ != null) {
        // params_ is non-null here, so getParams() returns the stored value rather than the
        // default; the null test is what decides whether the field is written at all.
        output.writeMessage(1, getParams()); }
      if (positions_ != null) {
        output.writeMessage(2, getPositions()); }
      if (positionId_ != null) {
        output.writeMessage(3, getPositionId()); }
      // An empty list writes nothing, so an empty repeated field and an absent one encode the same
      // way.
      for (int i = 0; i < pairFundingRates_.size(); i++) {
        output.writeMessage(4, pairFundingRates_.get(i)); }
      if (premiumIndexConfig_ != null) {
        output.writeMessage(5, getPremiumIndexConfig()); }
      for (int i = 0; i < marginRateTables_.size(); i++) {
        output.writeMessage(6, marginRateTables_.get(i)); }
      for (int i = 0; i < initMarginRateTables_.size(); i++) {
        output.writeMessage(7, initMarginRateTables_.get(i)); }
      if (fundingInfo_ != null) {
        output.writeMessage(8, getFundingInfo()); }
      for (int i = 0; i < dealPrice_.size(); i++) {
        output.writeMessage(9, dealPrice_.get(i)); }
      if (fundingTime_ != null) {
        output.writeMessage(10, getFundingTime()); }
      // Unknown fields go after every known field, whatever their field numbers are.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) { return size; }
      size = 0;
      if (params_ != null) {
        // computeMessageSize counts the tag, the varint length and the body. A present but empty
        // params therefore adds 1 + 1 + 0 = 2 bytes.
        size += CodedOutputStream.computeMessageSize(1, getParams()); }
      if (this.positions_ != null) {
        size += CodedOutputStream.computeMessageSize(2, getPositions()); }
      if (this.positionId_ != null) {
        size += CodedOutputStream.computeMessageSize(3, getPositionId()); }
      for (int i = 0; i < pairFundingRates_.size(); i++) {
        // Each element is sized as its own record. Three elements with 5-byte bodies add 3 × (1 +
        // 1 + 5) = 21 bytes.
        size += CodedOutputStream.computeMessageSize(4, pairFundingRates_.get(i)); }
      if (premiumIndexConfig_ != null) {
        size += CodedOutputStream.computeMessageSize(5, getPremiumIndexConfig()); }
      for (int i = 0; i < marginRateTables_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(6, marginRateTables_.get(i)); }
      for (int i = 0; i < initMarginRateTables_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(7, initMarginRateTables_.get(i)); }
      if (fundingInfo_ != null) {
        size += CodedOutputStream.computeMessageSize(8, getFundingInfo()); }
      for (int i = 0; i < dealPrice_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(9, dealPrice_.get(i)); }
      if (fundingTime_ != null) {
        size += CodedOutputStream.computeMessageSize(10, getFundingTime()); }
      // The unknown fields' size is included so that the total matches what writeTo emits.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true; }
      if (!(obj instanceof GenesisState)) {
        return super.equals(obj); }
      GenesisState other = (GenesisState) obj;

      // Both sides must agree on presence; the values are compared only after that.
      if (hasParams() != other.hasParams()) { return false; }
      if (hasParams()) {
        if (!getParams().equals(other.getParams())) { return false; } }
      if (hasPositions() != other.hasPositions()) { return false; }
      if (hasPositions()) {
        if (!getPositions().equals(other.getPositions())) { return false; } }
      if (hasPositionId() != other.hasPositionId()) { return false; }
      if (hasPositionId()) {
        if (!getPositionId().equals(other.getPositionId())) { return false; } }
      // List.equals is order sensitive, so the same elements in a different order make the
      // messages unequal.
      if (!getPairFundingRatesList().equals(other.getPairFundingRatesList())) { return false; }
      if (hasPremiumIndexConfig() != other.hasPremiumIndexConfig()) { return false; }
      if (hasPremiumIndexConfig()) {
        if (!getPremiumIndexConfig().equals(other.getPremiumIndexConfig())) { return false; } }
      if (!getMarginRateTablesList().equals(other.getMarginRateTablesList())) { return false; }
      if (!getInitMarginRateTablesList().equals(other.getInitMarginRateTablesList())) { return false; }
      if (hasFundingInfo() != other.hasFundingInfo()) { return false; }
      if (hasFundingInfo()) {
        if (!getFundingInfo().equals(other.getFundingInfo())) { return false; } }
      if (!getDealPriceList().equals(other.getDealPriceList())) { return false; }
      if (hasFundingTime() != other.hasFundingTime()) { return false; }
      if (hasFundingTime()) {
        if (!getFundingTime().equals(other.getFundingTime())) { return false; } }
      // Two messages with the same known fields but different unknown fields are not equal.
      if (!unknownFields.equals(other.unknownFields)) { return false; }
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode; }
      int hash = 41;
      // Mixing in the descriptor's hash separates this message from other message types whose
      // field values hash the same.
      hash = 19 * hash + Genesis.internal_static_fx_dex_GenesisState_descriptor.hashCode();
      if (hasParams()) {
        // The field number is mixed in before the value, so equal values in different fields still
        // change the hash differently.
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getParams().hashCode(); }
      if (hasPositions()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getPositions().hashCode(); }
      if (hasPositionId()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getPositionId().hashCode(); }
      // A repeated field counts only when it is non-empty, which agrees with equals, where an
      // empty list matches an absent one.
      if (getPairFundingRatesCount() > 0) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getPairFundingRatesList().hashCode(); }
      if (hasPremiumIndexConfig()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getPremiumIndexConfig().hashCode(); }
      if (getMarginRateTablesCount() > 0) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getMarginRateTablesList().hashCode(); }
      if (getInitMarginRateTablesCount() > 0) {
        hash = (37 * hash) + 7;
        hash = (53 * hash) + getInitMarginRateTablesList().hashCode(); }
      if (hasFundingInfo()) {
        hash = (37 * hash) + 8;
        hash = (53 * hash) + getFundingInfo().hashCode(); }
      if (getDealPriceCount() > 0) {
        hash = (37 * hash) + 9;
        hash = (53 * hash) + getDealPriceList().hashCode(); }
      if (hasFundingTime()) {
        hash = (37 * hash) + 10;
        hash = (53 * hash) + getFundingTime().hashCode(); }
      // Unknown fields are mixed in last, which matches equals, since equals also compares them.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static GenesisState parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      // Every parseFrom overload delegates to PARSER, whose parsePartialFrom runs the stream
      // constructor.
      return PARSER.parseFrom(data);
    }

    public static GenesisState parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      // The registry is passed through to the nested parsers.
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GenesisState parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static GenesisState parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GenesisState parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static GenesisState parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GenesisState parseFrom(InputStream input) throws IOException {
      // parseWithIOException lets a failure of the stream itself surface as the original
      // IOException instead of a wrapped parse error.
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static GenesisState parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static GenesisState parseDelimitedFrom(InputStream input) throws IOException {
      // Reads a varint length prefix first and then parses exactly that many bytes, so several
      // messages can be read one after another from the same stream.
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static GenesisState parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static GenesisState parseFrom(CodedInputStream input) throws IOException {
      // Parses from a stream that is already wrapped, again letting I/O errors pass through
      // unwrapped.
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static GenesisState parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
      // Same result as the static newBuilder: a fresh, empty Builder.
      return newBuilder();
    }

    public static Builder newBuilder() {
      // Starts from the default instance, which toBuilder turns into a blank Builder without
      // merging anything.
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(GenesisState prototype) {
      // Copies the prototype by merging it into a blank Builder. Repeated lists stay shared with
      // the prototype until the Builder first changes them.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so it skips the merge; any other message is
      // merged field by field into the new Builder.
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
      // Used when this message sits inside another builder; the parent is notified through
      // onChanged whenever this Builder changes.
      return new Builder(parent);
    }

    /**
     * Protobuf type {@code fx.dex.GenesisState}
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements GenesisStateOrBuilder {

      /**
       * Builder keeps each field in one of two modes: a plain value, or a field builder created on
       * demand. Bits 0x1, 0x2, 0x4 and 0x8 mean that pairFundingRates_, marginRateTables_,
       * initMarginRateTables_ and dealPrice_ respectively is an ArrayList owned by this Builder
       * that may be changed in place. A clear bit means the list may be shared and must be copied
       * before any change.
       */
      private int bitField0_;

      public static Descriptors.Descriptor getDescriptor() {
        return Genesis.internal_static_fx_dex_GenesisState_descriptor;
      }

      @Override
      protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Same shared table as the message, bound to both classes on first use.
        return Genesis.internal_static_fx_dex_GenesisState_fieldAccessorTable.ensureFieldAccessorsInitialized(GenesisState.class, Builder.class);
      }

      private Builder() {
        // Both constructors run maybeForceBuilderInitialization, so behaviour under
        // alwaysUseFieldBuilders does not depend on which constructor created the Builder.
        maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
        // The parent set here receives the onChanged notifications from this Builder.
        super(parent);
        maybeForceBuilderInitialization();
      }

      /**
       * When the library flag alwaysUseFieldBuilders is set, the four repeated fields switch to
       * field-builder mode immediately; otherwise they stay plain lists until a nested builder is
       * requested.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
          getPairFundingRatesFieldBuilder();
          getMarginRateTablesFieldBuilder();
          getInitMarginRateTablesFieldBuilder();
          getDealPriceFieldBuilder(); }
      }

      @Override
      public Builder clear() {
        super.clear();
        if (paramsBuilder_ == null) {
          params_ = null; } else {
          params_ = null;
          paramsBuilder_ = null; }
        if (positionsBuilder_ == null) {
          positions_ = null; } else {
          positions_ = null;
          positionsBuilder_ = null; }
        if (positionIdBuilder_ == null) {
          positionId_ = null; } else {
          positionId_ = null;
          positionIdBuilder_ = null; }
        if (pairFundingRatesBuilder_ == null) {
          pairFundingRates_ = Collections.emptyList();
          // Clearing the bit marks the new empty list as shared, so the next add copies it into an
          // ArrayList first.
          bitField0_ = (bitField0_ & 0xFFFFFFFE);
        } else {
          pairFundingRatesBuilder_.clear(); }
        if (premiumIndexConfigBuilder_ == null) {
          premiumIndexConfig_ = null; } else {
          premiumIndexConfig_ = null;
          premiumIndexConfigBuilder_ = null; }
        if (marginRateTablesBuilder_ == null) {
          marginRateTables_ = Collections.emptyList();
          bitField0_ = (bitField0_ & 0xFFFFFFFD);
        } else {
          marginRateTablesBuilder_.clear(); }
        if (initMarginRateTablesBuilder_ == null) {
          initMarginRateTables_ = Collections.emptyList();
          bitField0_ = (bitField0_ & 0xFFFFFFFB);
        } else {
          initMarginRateTablesBuilder_.clear(); }
        if (fundingInfoBuilder_ == null) {
          fundingInfo_ = null; } else {
          fundingInfo_ = null;
          fundingInfoBuilder_ = null; }
        if (dealPriceBuilder_ == null) {
          dealPrice_ = Collections.emptyList();
          bitField0_ = (bitField0_ & 0xFFFFFFF7);
        } else {
          dealPriceBuilder_.clear(); }
        if (fundingTimeBuilder_ == null) {
          fundingTime_ = null; } else {
          fundingTime_ = null;
          fundingTimeBuilder_ = null; }
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return Genesis.internal_static_fx_dex_GenesisState_descriptor;
      }

      @Override
      public GenesisState getDefaultInstanceForType() {
        // Returns the message's shared empty instance.
        return GenesisState.getDefaultInstance();
      }

      @Override
      public GenesisState build() {
        // isInitialized on the result is always true, so build and buildPartial return the same
        // thing here.
        GenesisState result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result); }
        return result;
      }

      @Override
      public GenesisState buildPartial() {
        // Each field comes either from its plain value or from its field builder's build(). Plain
        // repeated lists are frozen and their bits cleared before being handed over, so the
        // message and this Builder share one unmodifiable list. A later change on the Builder then
        // copies that list instead of altering the message.
        GenesisState result = new GenesisState(this);
        if (paramsBuilder_ == null) {
          result.params_ = params_; } else {
          result.params_ = paramsBuilder_.build(); }
        if (positionsBuilder_ == null) {
          result.positions_ = positions_; } else {
          result.positions_ = positionsBuilder_.build(); }
        if (positionIdBuilder_ == null) {
          result.positionId_ = positionId_; } else {
          result.positionId_ = positionIdBuilder_.build(); }
        if (pairFundingRatesBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            // From here the Builder's list is unmodifiable too, and with bit 0x1 clear,
            // ensurePairFundingRatesIsMutable copies it on the next change.
            pairFundingRates_ = Collections.unmodifiableList(pairFundingRates_);
            bitField0_ = (bitField0_ & 0xFFFFFFFE); }
          result.pairFundingRates_ = pairFundingRates_;
        } else {
          result.pairFundingRates_ = pairFundingRatesBuilder_.build(); }
        if (premiumIndexConfigBuilder_ == null) {
          result.premiumIndexConfig_ = premiumIndexConfig_; } else {
          result.premiumIndexConfig_ = premiumIndexConfigBuilder_.build(); }
        if (marginRateTablesBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0)) {
            // The same freeze-and-clear step for marginRateTables_, using bit 0x2.
            marginRateTables_ = Collections.unmodifiableList(marginRateTables_);
            bitField0_ = (bitField0_ & 0xFFFFFFFD); }
          result.marginRateTables_ = marginRateTables_;
        } else {
          result.marginRateTables_ = marginRateTablesBuilder_.build(); }
        if (initMarginRateTablesBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0)) {
            // The same freeze-and-clear step for initMarginRateTables_, using bit 0x4.
            initMarginRateTables_ = Collections.unmodifiableList(initMarginRateTables_);
            bitField0_ = (bitField0_ & 0xFFFFFFFB); }
          result.initMarginRateTables_ = initMarginRateTables_;
        } else {
          result.initMarginRateTables_ = initMarginRateTablesBuilder_.build(); }
        if (fundingInfoBuilder_ == null) {
          result.fundingInfo_ = fundingInfo_; } else {
          result.fundingInfo_ = fundingInfoBuilder_.build(); }
        if (dealPriceBuilder_ == null) {
          if (((bitField0_ & 0x00000008) != 0)) {
            // The same freeze-and-clear step for dealPrice_, using bit 0x8.
            dealPrice_ = Collections.unmodifiableList(dealPrice_);
            bitField0_ = (bitField0_ & 0xFFFFFFF7); }
          result.dealPrice_ = dealPrice_;
        } else {
          result.dealPrice_ = dealPriceBuilder_.build(); }
        if (fundingTimeBuilder_ == null) {
          result.fundingTime_ = fundingTime_; } else {
          result.fundingTime_ = fundingTimeBuilder_.build(); }
        // onBuilt lets the library mark this Builder clean, so the next change notifies the parent
        // again.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        // The superclass copies by building a partial message and merging it into a new Builder,
        // so cloning also freezes this Builder's plain lists, as buildPartial does.
        return super.clone();
      }

      @Override
      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        // The reflective setters go through the accessor table, which calls this Builder's typed
        // methods by name.
        return super.setField(field, value);
      }

      @Override
      public Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public Builder mergeFrom(Message other) {
        // Takes the typed path for a GenesisState; any other message goes through the superclass's
        // reflective merge, which rejects a message of a different type.
        if (other instanceof GenesisState) {
          return mergeFrom((GenesisState)other);
        } else {
          super.mergeFrom(other);
          return this; }
      }

      /**
       * Present singular fields are merged into the current value rather than replacing it,
       * repeated fields are appended after existing elements, and unknown fields are merged as
       * well. Merging the default instance returns at once, with no change and no onChanged call.
       */
      public Builder mergeFrom(GenesisState other) {
        if (other == GenesisState.getDefaultInstance()) {
          return this; }
        if (other.hasParams()) {
          mergeParams(other.getParams()); }
        if (other.hasPositions()) {
          mergePositions(other.getPositions()); }
        if (other.hasPositionId()) {
          mergePositionId(other.getPositionId()); }
        // If this list is empty, it takes other's list by reference and clears bit 0x1 instead of
        // copying; the next local change copies it. Otherwise the elements are appended to a
        // private copy. For example, [a] merged with [b, c] gives [a, b, c].
        if (pairFundingRatesBuilder_ == null) {
          if (!other.pairFundingRates_.isEmpty()) {
            if (pairFundingRates_.isEmpty()) {
              pairFundingRates_ = other.pairFundingRates_;
              bitField0_ = (bitField0_ & 0xFFFFFFFE);
            } else {
              ensurePairFundingRatesIsMutable();
              pairFundingRates_.addAll(other.pairFundingRates_); }
            onChanged(); }
        } else {
          if (!other.pairFundingRates_.isEmpty()) {
            // An empty field builder is disposed of and replaced by other's list, again shared
            // without copying. A new field builder is created only when the library flag forces
            // field builders.
            if (pairFundingRatesBuilder_.isEmpty()) {
              pairFundingRatesBuilder_.dispose();
              pairFundingRatesBuilder_ = null;
              pairFundingRates_ = other.pairFundingRates_;
              bitField0_ = (bitField0_ & 0xFFFFFFFE);
              pairFundingRatesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders
                  ? getPairFundingRatesFieldBuilder() : null;
            } else {
              pairFundingRatesBuilder_.addAllMessages(other.pairFundingRates_); } } }
        if (other.hasPremiumIndexConfig()) {
          mergePremiumIndexConfig(other.getPremiumIndexConfig()); }
        if (marginRateTablesBuilder_ == null) {
          if (!other.marginRateTables_.isEmpty()) {
            // The same share-if-empty rule applies to marginRateTables_, with bit 0x2.
            if (marginRateTables_.isEmpty()) {
              marginRateTables_ = other.marginRateTables_;
              bitField0_ = (bitField0_ & 0xFFFFFFFD);
            } else {
              ensureMarginRateTablesIsMutable();
              marginRateTables_.addAll(other.marginRateTables_); }
            onChanged(); }
        } else {
          if (!other.marginRateTables_.isEmpty()) {
            if (marginRateTablesBuilder_.isEmpty()) {
              marginRateTablesBuilder_.dispose();
              marginRateTablesBuilder_ = null;
              marginRateTables_ = other.marginRateTables_;
              bitField0_ = (bitField0_ & 0xFFFFFFFD);
              marginRateTablesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders
                  ? getMarginRateTablesFieldBuilder() : null;
            } else {
              marginRateTablesBuilder_.addAllMessages(other.marginRateTables_); } } }
        if (initMarginRateTablesBuilder_ == null) {
          if (!other.initMarginRateTables_.isEmpty()) {
            // The same share-if-empty rule applies to initMarginRateTables_, with bit 0x4.
            if (initMarginRateTables_.isEmpty()) {
              initMarginRateTables_ = other.initMarginRateTables_;
              bitField0_ = (bitField0_ & 0xFFFFFFFB);
            } else {
              ensureInitMarginRateTablesIsMutable();
              initMarginRateTables_.addAll(other.initMarginRateTables_); }
            onChanged(); }
        } else {
          if (!other.initMarginRateTables_.isEmpty()) {
            if (initMarginRateTablesBuilder_.isEmpty()) {
              initMarginRateTablesBuilder_.dispose();
              initMarginRateTablesBuilder_ = null;
              initMarginRateTables_ = other.initMarginRateTables_;
              bitField0_ = (bitField0_ & 0xFFFFFFFB);
              initMarginRateTablesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders
                  ? getInitMarginRateTablesFieldBuilder() : null;
            } else {
              initMarginRateTablesBuilder_.addAllMessages(other.initMarginRateTables_); } } }
        if (other.hasFundingInfo()) {
          mergeFundingInfo(other.getFundingInfo()); }
        if (dealPriceBuilder_ == null) {
          if (!other.dealPrice_.isEmpty()) {
            // The same share-if-empty rule applies to dealPrice_, with bit 0x8.
            if (dealPrice_.isEmpty()) {
              dealPrice_ = other.dealPrice_;
              bitField0_ = (bitField0_ & 0xFFFFFFF7);
            } else {
              ensureDealPriceIsMutable();
              dealPrice_.addAll(other.dealPrice_); }
            onChanged(); }
        } else {
          if (!other.dealPrice_.isEmpty()) {
            if (dealPriceBuilder_.isEmpty()) {
              dealPriceBuilder_.dispose();
              dealPriceBuilder_ = null;
              dealPrice_ = other.dealPrice_;
              bitField0_ = (bitField0_ & 0xFFFFFFF7);
              dealPriceBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders
                  ? getDealPriceFieldBuilder() : null;
            } else {
              dealPriceBuilder_.addAllMessages(other.dealPrice_); } } }
        if (other.hasFundingTime()) {
          mergeFundingTime(other.getFundingTime()); }
        // Unknown fields from other are merged in rather than replacing this Builder's own.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        GenesisState parsedMessage = null;
        try {
          parsedMessage = GenesisState.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (GenesisState) e.getUnfinishedMessage();
          // unwrapIOException returns the original IOException when the failure came from the
          // stream; otherwise it returns the parse exception itself.
          throw e.unwrapIOException(); } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage); } }
        return this;
      }

      /**
       * Plain storage, used until getParamsFieldBuilder runs; after that it stays null and
       * paramsBuilder_ holds the value. At most one of the two fields is non-null at any time.
       */
      private ParamsOuterClass.Params params_;

      private SingleFieldBuilderV3<ParamsOuterClass.Params, ParamsOuterClass.Params.Builder, ParamsOuterClass.ParamsOrBuilder> paramsBuilder_;

      public boolean hasParams() {
        // Once the field builder exists this returns true even if nothing was ever set, for
        // example right after getParamsBuilder.
        return this.paramsBuilder_ != null || this.params_ != null;
      }

      public ParamsOuterClass.Params getParams() {
        if (this.paramsBuilder_ == null) {
          return this.params_ == null ? ParamsOuterClass.Params.getDefaultInstance() : this.params_;
        } else {
          // getMessage builds the nested value from the field builder's current state.
          return this.paramsBuilder_.getMessage(); }
      }

      public Builder setParams(ParamsOuterClass.Params value) {
        if (this.paramsBuilder_ == null) {
          // A null value throws NullPointerException here, before anything is changed.
          this.params_ = Objects.requireNonNull(value);
          onChanged();
        } else {
          this.paramsBuilder_.setMessage(value); }
        return this;
      }

      public Builder setParams(ParamsOuterClass.Params.Builder builderForValue) {
        if (this.paramsBuilder_ == null) {
          // The given builder is built at this point, so later changes to it do not reach this
          // Builder.
          this.params_ = builderForValue.build();
          onChanged();
        } else {
          this.paramsBuilder_.setMessage(builderForValue.build()); }
        return this;
      }

      /**
       * If a value is already present, the two are merged field by field into a new Params through
       * buildPartial. If none is present, the given value is stored as it is. In builder mode the
       * field builder performs the merge.
       */
      public Builder mergeParams(ParamsOuterClass.Params value) {
        if (this.paramsBuilder_ == null) {
          if (this.params_ != null) {
            this.params_ = ParamsOuterClass.Params.newBuilder(this.params_).mergeFrom(value).buildPartial();
          } else {
            this.params_ = value; }
          onChanged();
        } else {
          this.paramsBuilder_.mergeFrom(value); }
        return this;
      }

      /**
       * In builder mode the field builder is dropped, so a Params.Builder obtained earlier from
       * getParamsBuilder no longer affects this Builder.
       */
      public Builder clearParams() {
        if (this.paramsBuilder_ == null) {
          this.params_ = null;
          onChanged();
        } else {
          this.params_ = null;
          this.paramsBuilder_ = null; }
        return this;
      }

      /**
       * Switches the field to builder mode and returns the live nested builder; edits to it appear
       * in this Builder's later builds. onChanged runs before any edit is made.
       */
      public ParamsOuterClass.Params.Builder getParamsBuilder() {
        onChanged();
        return getParamsFieldBuilder().getBuilder();
      }

      /**
       * In builder mode this returns the live nested view, which changes as that builder is
       * edited.
       */
      public ParamsOuterClass.ParamsOrBuilder getParamsOrBuilder() {
        if (this.paramsBuilder_ != null) {
          return this.paramsBuilder_.getMessageOrBuilder();
        } else {
          return this.params_ == null ? ParamsOuterClass.Params.getDefaultInstance() : this.params_; }
      }

      /**
       * Moves the current value, or the default instance if the field is absent, into a new
       * SingleFieldBuilderV3 with this Builder as parent. params_ is then nulled so the field
       * builder is the only owner, and isClean passes on whether this Builder is currently marked
       * clean.
       */
      private SingleFieldBuilderV3<ParamsOuterClass.Params, ParamsOuterClass.Params.Builder, ParamsOuterClass.ParamsOrBuilder> getParamsFieldBuilder() {
        if (this.paramsBuilder_ == null) {
          this.paramsBuilder_ = new SingleFieldBuilderV3<>(getParams(), getParentForChildren(), isClean());
          this.params_ = null; }
        return this.paramsBuilder_;
      }

      /**
       * Plain storage for positions; at most one of it and positionsBuilder_ is non-null.
       */
      private PositionOuterClass.Positions positions_;

      private SingleFieldBuilderV3<PositionOuterClass.Positions, PositionOuterClass.Positions.Builder, PositionOuterClass.PositionsOrBuilder> positionsBuilder_;

      public boolean hasPositions() {
        // This is true once a field builder exists, even if that builder still holds only the
        // default value.
        return this.positionsBuilder_ != null || this.positions_ != null;
      }

      public PositionOuterClass.Positions getPositions() {
        if (this.positionsBuilder_ == null) {
          return this.positions_ == null ? PositionOuterClass.Positions.getDefaultInstance() : this.positions_;
        } else {
          return this.positionsBuilder_.getMessage(); }
      }

      public Builder setPositions(PositionOuterClass.Positions value) {
        if (this.positionsBuilder_ == null) {
          // A null value is rejected before the field changes.
          this.positions_ = Objects.requireNonNull(value);
          onChanged();
        } else {
          this.positionsBuilder_.setMessage(value); }
        return this;
      }

      public Builder setPositions(PositionOuterClass.Positions.Builder builderForValue) {
        if (this.positionsBuilder_ == null) {
          this.positions_ = builderForValue.build();
          onChanged();
        } else {
          this.positionsBuilder_.setMessage(builderForValue.build()); }
        return this;
      }

      /**
       * Merges into the existing positions value when there is one; otherwise the given value is
       * adopted as it is.
       */
      public Builder mergePositions(PositionOuterClass.Positions value) {
        if (this.positionsBuilder_ == null) {
          if (this.positions_ != null) {
            this.positions_ = PositionOuterClass.Positions.newBuilder(this.positions_).mergeFrom(value).buildPartial();
          } else {
            this.positions_ = value; }
          onChanged();
        } else {
          this.positionsBuilder_.mergeFrom(value); }
        return this;
      }

      /**
       * Drops both the value and any field builder, so the field reads as absent again.
       */
      public Builder clearPositions() {
        if (this.positionsBuilder_ == null) {
          this.positions_ = null;
          onChanged();
        } else {
          this.positions_ = null;
          this.positionsBuilder_ = null; }
        return this;
      }

      /**
       * After this call, hasPositions reports true even if the returned builder is never edited.
       */
      public PositionOuterClass.Positions.Builder getPositionsBuilder() {
        onChanged();
        return getPositionsFieldBuilder().getBuilder();
      }

      public PositionOuterClass.PositionsOrBuilder getPositionsOrBuilder() {
        if (this.positionsBuilder_ != null) {
          return this.positionsBuilder_.getMessageOrBuilder();
        } else {
          return this.positions_ == null ? PositionOuterClass.Positions.getDefaultInstance() : this.positions_; }
      }

      /**
       * Moves the current value into the field builder and nulls positions_, so the two storage
       * modes never hold a value at the same time.
       */
      private SingleFieldBuilderV3<PositionOuterClass.Positions, PositionOuterClass.Positions.Builder, PositionOuterClass.PositionsOrBuilder> getPositionsFieldBuilder() {
        if (this.positionsBuilder_ == null) {
          this.positionsBuilder_ = new SingleFieldBuilderV3<>(getPositions(), getParentForChildren(), isClean());
          this.positions_ = null; }
        return this.positionsBuilder_;
      }

      /**
       * Plain storage for positionId; it is nulled once positionIdBuilder_ takes over.
       */
      private PositionOuterClass.PositionID positionId_;

      private SingleFieldBuilderV3<PositionOuterClass.PositionID, PositionOuterClass.PositionID.Builder, PositionOuterClass.PositionIDOrBuilder> positionIdBuilder_;

      public boolean hasPositionId() {
        return this.positionIdBuilder_ != null || this.positionId_ != null;
      }

      public PositionOuterClass.PositionID getPositionId() {
        if (this.positionIdBuilder_ == null) {
          return this.positionId_ == null ? PositionOuterClass.PositionID.getDefaultInstance() : this.positionId_;
        } else {
          return this.positionIdBuilder_.getMessage(); }
      }

      /**
       * A null value throws before any state changes.
       */
      public Builder setPositionId(PositionOuterClass.PositionID value) {
        if (this.positionIdBuilder_ == null) {
          this.positionId_ = Objects.requireNonNull(value);
          onChanged();
        } else {
          this.positionIdBuilder_.setMessage(value); }
        return this;
      }

      public Builder setPositionId(PositionOuterClass.PositionID.Builder builderForValue) {
        if (this.positionIdBuilder_ == null) {
          this.positionId_ = builderForValue.build();
          onChanged();
        } else {
          this.positionIdBuilder_.setMessage(builderForValue.build()); }
        return this;
      }

      /**
       * Merges field by field when a value is present; otherwise stores the given value unchanged.
       */
      public Builder mergePositionId(PositionOuterClass.PositionID value) {
        if (this.positionIdBuilder_ == null) {
          if (this.positionId_ != null) {
            this.positionId_ = PositionOuterClass.PositionID.newBuilder(this.positionId_).mergeFrom(value).buildPartial();
          } else {
            this.positionId_ = value; }
          onChanged();
        } else {
          this.positionIdBuilder_.mergeFrom(value); }
        return this;
      }

      /**
       * Resets positionId to absent and drops any nested builder handed out earlier.
       */
      public Builder clearPositionId() {
        if (this.positionIdBuilder_ == null) {
          this.positionId_ = null;
          onChanged();
        } else {
          this.positionId_ = null;
          this.positionIdBuilder_ = null; }
        return this;
      }

      /**
       * Returns a live nested builder; the field counts as present from now on.
       */
      public PositionOuterClass.PositionID.Builder getPositionIdBuilder() {
        onChanged();
        return getPositionIdFieldBuilder().getBuilder();
      }

      public PositionOuterClass.PositionIDOrBuilder getPositionIdOrBuilder() {
        if (this.positionIdBuilder_ != null) {
          return this.positionIdBuilder_.getMessageOrBuilder();
        } else {
          return this.positionId_ == null ? PositionOuterClass.PositionID.getDefaultInstance() : this.positionId_; }
      }

      /**
       * Creates the field builder from the current value and hands ownership of the value to it.
       */
      private SingleFieldBuilderV3<PositionOuterClass.PositionID, PositionOuterClass.PositionID.Builder, PositionOuterClass.PositionIDOrBuilder> getPositionIdFieldBuilder() {
        if (this.positionIdBuilder_ == null) {
          this.positionIdBuilder_ = new SingleFieldBuilderV3<>(getPositionId(), getParentForChildren(), isClean());
          this.positionId_ = null; }
        return this.positionIdBuilder_;
      }

      /**
       * Starts as the shared empty list with bit 0x1 clear. It is null while
       * pairFundingRatesBuilder_ exists.
       */
      private List<FundingOuterClass.PairFundingRates> pairFundingRates_ = Collections.emptyList();

      /**
       * Copy-on-write step: if bit 0x1 is clear the current list may be shared, so it is copied
       * into a new ArrayList and the bit is set. Later calls see the bit set and do nothing.
       */
      private void ensurePairFundingRatesIsMutable() {
        if (!((this.bitField0_ & 0x00000001) != 0)) {
          pairFundingRates_ = new ArrayList<>(pairFundingRates_);
          this.bitField0_ |= 0x00000001; }
      }

      private RepeatedFieldBuilderV3<FundingOuterClass.PairFundingRates, FundingOuterClass.PairFundingRates.Builder, FundingOuterClass.PairFundingRatesOrBuilder> pairFundingRatesBuilder_;

      /**
       * In plain mode the list is wrapped read-only, so the Builder cannot be changed through the
       * returned list.
       */
      public List<FundingOuterClass.PairFundingRates> getPairFundingRatesList() {
        if (this.pairFundingRatesBuilder_ == null) {
          return Collections.unmodifiableList(this.pairFundingRates_);
        } else {
          return this.pairFundingRatesBuilder_.getMessageList(); }
      }

      public int getPairFundingRatesCount() {
        if (this.pairFundingRatesBuilder_ == null) {
          return this.pairFundingRates_.size();
        } else {
          return this.pairFundingRatesBuilder_.getCount(); }
      }

      public FundingOuterClass.PairFundingRates getPairFundingRates(int index) {
        if (this.pairFundingRatesBuilder_ == null) {
          return this.pairFundingRates_.get(index);
        } else {
          return this.pairFundingRatesBuilder_.getMessage(index); }
      }

      /**
       * The index must already exist, because set does not grow the list. A null value throws
       * before the list is copied.
       */
      public Builder setPairFundingRates(int index, FundingOuterClass.PairFundingRates value) {
        if (this.pairFundingRatesBuilder_ == null) {
          Objects.requireNonNull(value);
          this.ensurePairFundingRatesIsMutable();
          this.pairFundingRates_.set(index, value);
          this.onChanged();
        } else {
          this.pairFundingRatesBuilder_.setMessage(index, value); }
        return this;
      }

      /**
       * The given builder is built immediately, so the stored element does not follow later edits
       * to it.
       */
      public Builder setPairFundingRates(int index, FundingOuterClass.PairFundingRates.Builder builderForValue) {
        if (this.pairFundingRatesBuilder_ == null) {
          this.ensurePairFundingRatesIsMutable();
          this.pairFundingRates_.set(index, builderForValue.build());
          this.onChanged();
        } else {
          this.pairFundingRatesBuilder_.setMessage(index, builderForValue.build()); }
        return this;
      }

      public Builder addPairFundingRates(FundingOuterClass.PairFundingRates value) {
        if (this.pairFundingRatesBuilder_ == null) {
          Objects.requireNonNull(value);
          this.ensurePairFundingRatesIsMutable();
          this.pairFundingRates_.add(value);
          this.onChanged();
        } else {
          this.pairFundingRatesBuilder_.addMessage(value); }
        return this;
      }

      /**
       * The index may range from 0 to the current count; elements at and after it shift one place
       * right.
       */
      public Builder addPairFundingRates(int index, FundingOuterClass.PairFundingRates value) {
        if (this.pairFundingRatesBuilder_ == null) {
          Objects.requireNonNull(value);
          this.ensurePairFundingRatesIsMutable();
          this.pairFundingRates_.add(index, value);
          this.onChanged();
        } else {
          this.pairFundingRatesBuilder_.addMessage(index, value); }
        return this;
      }

      public Builder addPairFundingRates(FundingOuterClass.PairFundingRates.Builder builderForValue) {
        if (this.pairFundingRatesBuilder_ == null) {
          this.ensurePairFundingRatesIsMutable();
          this.pairFundingRates_.add(builderForValue.build());
          this.onChanged();
        } else {
          this.pairFundingRatesBuilder_.addMessage(builderForValue.build()); }
        return this;
      }

      public Builder addPairFundingRates(int index, FundingOuterClass.PairFundingRates.Builder builderForValue) {
        if (this.pairFundingRatesBuilder_ == null) {
          this.ensurePairFundingRatesIsMutable();
          this.pairFundingRates_.add(index, builderForValue.build());
          this.onChanged();
        } else {
          this.pairFundingRatesBuilder_.addMessage(index, builderForValue.build()); }
        return this;
      }

      /**
       * The list is copied first if it is shared, and AbstractMessageLite.Builder.addAll then
       * appends the values in iteration order.
       */
      public Builder addAllPairFundingRates(Iterable<? extends FundingOuterClass.PairFundingRates> values) {
        if (this.pairFundingRatesBuilder_ == null) {
          this.ensurePairFundingRatesIsMutable();
          AbstractMessageLite.Builder.addAll(values, this.pairFundingRates_);
          this.onChanged();
        } else {
          this.pairFundingRatesBuilder_.addAllMessages(values); }
        return this;
      }

      /**
       * Returns to the shared empty list with bit 0x1 clear instead of emptying the list in place,
       * because that list may be shared with a built message.
       */
      public Builder clearPairFundingRates() {
        if (this.pairFundingRatesBuilder_ == null) {
          this.pairFundingRates_ = Collections.emptyList();
          this.bitField0_ = (this.bitField0_ & 0xFFFFFFFE);
          this.onChanged();
        } else {
          this.pairFundingRatesBuilder_.clear(); }
        return this;
      }

      /**
       * The list is copied first if shared, so removing an element never alters a list held by a
       * built message.
       */
      public Builder removePairFundingRates(int index) {
        if (this.pairFundingRatesBuilder_ == null) {
          this.ensurePairFundingRatesIsMutable();
          this.pairFundingRates_.remove(index);
          this.onChanged();
        } else {
          this.pairFundingRatesBuilder_.remove(index); }
        return this;
      }

      /**
       * Switches the field to builder mode and returns the nested builder for that element; edits
       * to it appear in later builds.
       */
      public FundingOuterClass.PairFundingRates.Builder getPairFundingRatesBuilder(int index) {
        return getPairFundingRatesFieldBuilder().getBuilder(index);
      }

      public FundingOuterClass.PairFundingRatesOrBuilder getPairFundingRatesOrBuilder(int index) {
        if (this.pairFundingRatesBuilder_ == null) {
          return this.pairFundingRates_.get(index);
        } else {
          return this.pairFundingRatesBuilder_.getMessageOrBuilder(index); }
      }

      public List<? extends FundingOuterClass.PairFundingRatesOrBuilder> getPairFundingRatesOrBuilderList() {
        if (this.pairFundingRatesBuilder_ != null) {
          return this.pairFundingRatesBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(this.pairFundingRates_); }
      }

      /**
       * Appends a new element that starts from the default instance and returns its builder so it
       * can be filled in.
       */
      public FundingOuterClass.PairFundingRates.Builder addPairFundingRatesBuilder() {
        return getPairFundingRatesFieldBuilder().addBuilder(FundingOuterClass.PairFundingRates.getDefaultInstance());
      }

      /**
       * Inserts a default element at the index, shifting later elements right, and returns its
       * builder.
       */
      public FundingOuterClass.PairFundingRates.Builder addPairFundingRatesBuilder(int index) {
        return getPairFundingRatesFieldBuilder().addBuilder(index, FundingOuterClass.PairFundingRates.getDefaultInstance());
      }

      /**
       * Switches the field to builder mode and returns one builder per element.
       */
      public List<FundingOuterClass.PairFundingRates.Builder> getPairFundingRatesBuilderList() {
        return getPairFundingRatesFieldBuilder().getBuilderList();
      }

      /**
       * Hands the current list and its ownership bit to the RepeatedFieldBuilderV3, which uses the
       * bit to decide whether it must copy before its first change. pairFundingRates_ is then
       * nulled, and from here on every list operation goes through the field builder.
       */
      private RepeatedFieldBuilderV3<FundingOuterClass.PairFundingRates, FundingOuterClass.PairFundingRates.Builder, FundingOuterClass.PairFundingRatesOrBuilder> getPairFundingRatesFieldBuilder() {
        if (this.pairFundingRatesBuilder_ == null) {
          this.pairFundingRatesBuilder_ = new RepeatedFieldBuilderV3<>(this.pairFundingRates_, (this.bitField0_ & 0x00000001) != 0, getParentForChildren(), isClean());
          this.pairFundingRates_ = null; }
        return this.pairFundingRatesBuilder_;
      }

      /**
       * Plain storage for premiumIndexConfig; at most one of it and premiumIndexConfigBuilder_ is
       * non-null.
       */
      private FundingOuterClass.PremiumIndexConf premiumIndexConfig_;

      private SingleFieldBuilderV3<FundingOuterClass.PremiumIndexConf, FundingOuterClass.PremiumIndexConf.Builder, FundingOuterClass.PremiumIndexConfOrBuilder> premiumIndexConfigBuilder_;

      public boolean hasPremiumIndexConfig() {
        return this.premiumIndexConfigBuilder_ != null || this.premiumIndexConfig_ != null;
      }

      public FundingOuterClass.PremiumIndexConf getPremiumIndexConfig() {
        if (this.premiumIndexConfigBuilder_ == null) {
          return this.premiumIndexConfig_ == null ? FundingOuterClass.PremiumIndexConf.getDefaultInstance() : this.premiumIndexConfig_;
        } else {
          return this.premiumIndexConfigBuilder_.getMessage(); }
      }

      /**
       * A null value throws before the field changes.
       */
      public Builder setPremiumIndexConfig(FundingOuterClass.PremiumIndexConf value) {
        if (this.premiumIndexConfigBuilder_ == null) {
          this.premiumIndexConfig_ = Objects.requireNonNull(value);
          onChanged();
        } else {
          this.premiumIndexConfigBuilder_.setMessage(value); }
        return this;
      }

      public Builder setPremiumIndexConfig(FundingOuterClass.PremiumIndexConf.Builder builderForValue) {
        if (this.premiumIndexConfigBuilder_ == null) {
          this.premiumIndexConfig_ = builderForValue.build();
          onChanged();
        } else {
          this.premiumIndexConfigBuilder_.setMessage(builderForValue.build()); }
        return this;
      }

      /**
       * Merges into the existing value when there is one; otherwise stores the given value as it
       * is.
       */
      public Builder mergePremiumIndexConfig(FundingOuterClass.PremiumIndexConf value) {
        if (this.premiumIndexConfigBuilder_ == null) {
          if (this.premiumIndexConfig_ != null) {
            this.premiumIndexConfig_ = FundingOuterClass.PremiumIndexConf.newBuilder(this.premiumIndexConfig_).mergeFrom(value).buildPartial();
          } else {
            this.premiumIndexConfig_ = value; }
          onChanged();
        } else {
          this.premiumIndexConfigBuilder_.mergeFrom(value); }
        return this;
      }

      /**
       * Resets the field to absent and detaches any nested builder that was handed out.
       */
      public Builder clearPremiumIndexConfig() {
        if (this.premiumIndexConfigBuilder_ == null) {
          this.premiumIndexConfig_ = null;
          onChanged();
        } else {
          this.premiumIndexConfig_ = null;
          this.premiumIndexConfigBuilder_ = null; }
        return this;
      }

      /**
       * The field reads as present from this call onward, even if the returned builder stays
       * unedited.
       */
      public FundingOuterClass.PremiumIndexConf.Builder getPremiumIndexConfigBuilder() {
        onChanged();
        return getPremiumIndexConfigFieldBuilder().getBuilder();
      }

      public FundingOuterClass.PremiumIndexConfOrBuilder getPremiumIndexConfigOrBuilder() {
        if (this.premiumIndexConfigBuilder_ != null) {
          return this.premiumIndexConfigBuilder_.getMessageOrBuilder();
        } else {
          return this.premiumIndexConfig_ == null ? FundingOuterClass.PremiumIndexConf.getDefaultInstance() : this.premiumIndexConfig_; }
      }

      /**
       * Creates the field builder from the current value and nulls premiumIndexConfig_.
       */
      private SingleFieldBuilderV3<FundingOuterClass.PremiumIndexConf, FundingOuterClass.PremiumIndexConf.Builder, FundingOuterClass.PremiumIndexConfOrBuilder> getPremiumIndexConfigFieldBuilder() {
        if (this.premiumIndexConfigBuilder_ == null) {
          this.premiumIndexConfigBuilder_ = new SingleFieldBuilderV3<>(getPremiumIndexConfig(), getParentForChildren(), isClean());
          this.premiumIndexConfig_ = null; }
        return this.premiumIndexConfigBuilder_;
      }

      /**
       * Starts as the shared empty list with bit 0x2 clear. It is null while
       * marginRateTablesBuilder_ exists.
       */
      private List<Margin.MarginRate> marginRateTables_ = Collections.emptyList();

      /**
       * Copies a possibly shared list into a new ArrayList the first time, setting bit 0x2 so
       * later calls change it in place.
       */
      private void ensureMarginRateTablesIsMutable() {
        if (!((this.bitField0_ & 0x00000002) != 0)) {
          marginRateTables_ = new ArrayList<>(marginRateTables_);
          this.bitField0_ |= 0x00000002; }
      }

      private RepeatedFieldBuilderV3<Margin.MarginRate, Margin.MarginRate.Builder, Margin.MarginRateOrBuilder> marginRateTablesBuilder_;

      public List<Margin.MarginRate> getMarginRateTablesList() {
        if (this.marginRateTablesBuilder_ == null) {
          return Collections.unmodifiableList(this.marginRateTables_);
        } else {
          return this.marginRateTablesBuilder_.getMessageList(); }
      }

      public int getMarginRateTablesCount() {
        if (this.marginRateTablesBuilder_ == null) {
          return this.marginRateTables_.size();
        } else {
          return this.marginRateTablesBuilder_.getCount(); }
      }

      public Margin.MarginRate getMarginRateTables(int index) {
        if (this.marginRateTablesBuilder_ == null) {
          return this.marginRateTables_.get(index);
        } else {
          return this.marginRateTablesBuilder_.getMessage(index); }
      }

      /**
       * The index must already exist, and a null value throws before the list is copied.
       */
      public Builder setMarginRateTables(int index, Margin.MarginRate value) {
        if (this.marginRateTablesBuilder_ == null) {
          Objects.requireNonNull(value);
          this.ensureMarginRateTablesIsMutable();
          this.marginRateTables_.set(index, value);
          this.onChanged();
        } else {
          this.marginRateTablesBuilder_.setMessage(index, value); }
        return this;
      }

      public Builder setMarginRateTables(int index, Margin.MarginRate.Builder builderForValue) {
        if (this.marginRateTablesBuilder_ == null) {
          this.ensureMarginRateTablesIsMutable();
          this.marginRateTables_.set(index, builderForValue.build());
          this.onChanged();
        } else {
          this.marginRateTablesBuilder_.setMessage(index, builderForValue.build()); }
        return this;
      }

      public Builder addMarginRateTables(Margin.MarginRate value) {
        if (this.marginRateTablesBuilder_ == null) {
          Objects.requireNonNull(value);
          this.ensureMarginRateTablesIsMutable();
          this.marginRateTables_.add(value);
          this.onChanged();
        } else {
          this.marginRateTablesBuilder_.addMessage(value); }
        return this;
      }

      /**
       * The index may range from 0 to the current count.
       */
      public Builder addMarginRateTables(int index, Margin.MarginRate value) {
        if (this.marginRateTablesBuilder_ == null) {
          Objects.requireNonNull(value);
          this.ensureMarginRateTablesIsMutable();
          this.marginRateTables_.add(index, value);
          this.onChanged();
        } else {
          this.marginRateTablesBuilder_.addMessage(index, value); }
        return this;
      }

      public Builder addMarginRateTables(Margin.MarginRate.Builder builderForValue) {
        if (this.marginRateTablesBuilder_ == null) {
          this.ensureMarginRateTablesIsMutable();
          this.marginRateTables_.add(builderForValue.build());
          this.onChanged();
        } else {
          this.marginRateTablesBuilder_.addMessage(builderForValue.build()); }
        return this;
      }

      public Builder addMarginRateTables(int index, Margin.MarginRate.Builder builderForValue) {
        if (this.marginRateTablesBuilder_ == null) {
          this.ensureMarginRateTablesIsMutable();
          this.marginRateTables_.add(index, builderForValue.build());
          this.onChanged();
        } else {
          this.marginRateTablesBuilder_.addMessage(index, builderForValue.build()); }
        return this;
      }

      /**
       * The list is copied first if shared, then the values are appended in iteration order.
       */
      public Builder addAllMarginRateTables(Iterable<? extends Margin.MarginRate> values) {
        if (this.marginRateTablesBuilder_ == null) {
          this.ensureMarginRateTablesIsMutable();
          AbstractMessageLite.Builder.addAll(values, this.marginRateTables_);
          this.onChanged();
        } else {
          this.marginRateTablesBuilder_.addAllMessages(values); }
        return this;
      }

      /**
       * Goes back to the shared empty list instead of emptying a list that may belong to a built
       * message.
       */
      public Builder clearMarginRateTables() {
        if (this.marginRateTablesBuilder_ == null) {
          this.marginRateTables_ = Collections.emptyList();
          this.bitField0_ = (this.bitField0_ & 0xFFFFFFFD);
          this.onChanged();
        } else {
          this.marginRateTablesBuilder_.clear(); }
        return this;
      }

      public Builder removeMarginRateTables(int index) {
        if (this.marginRateTablesBuilder_ == null) {
          this.ensureMarginRateTablesIsMutable();
          this.marginRateTables_.remove(index);
          this.onChanged();
        } else {
          this.marginRateTablesBuilder_.remove(index); }
        return this;
      }

      /**
       * Switches marginRateTables to builder mode before returning the element's builder.
       */
      public Margin.MarginRate.Builder getMarginRateTablesBuilder(int index) {
        return getMarginRateTablesFieldBuilder().getBuilder(index);
      }

      public Margin.MarginRateOrBuilder getMarginRateTablesOrBuilder(int index) {
        if (this.marginRateTablesBuilder_ == null) {
          return this.marginRateTables_.get(index);
        } else {
          return this.marginRateTablesBuilder_.getMessageOrBuilder(index); }
      }

      public List<? extends Margin.MarginRateOrBuilder> getMarginRateTablesOrBuilderList() {
        if (this.marginRateTablesBuilder_ != null) {
          return this.marginRateTablesBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(this.marginRateTables_); }
      }

      public Margin.MarginRate.Builder addMarginRateTablesBuilder() {
        return getMarginRateTablesFieldBuilder().addBuilder(Margin.MarginRate.getDefaultInstance());
      }

      public Margin.MarginRate.Builder addMarginRateTablesBuilder(int index) {
        return getMarginRateTablesFieldBuilder().addBuilder(index, Margin.MarginRate.getDefaultInstance());
      }

      public List<Margin.MarginRate.Builder> getMarginRateTablesBuilderList() {
        return getMarginRateTablesFieldBuilder().getBuilderList();
      }

      /**
       * Passes the list and bit 0x2 to the field builder, then nulls marginRateTables_.
       */
      private RepeatedFieldBuilderV3<Margin.MarginRate, Margin.MarginRate.Builder, Margin.MarginRateOrBuilder> getMarginRateTablesFieldBuilder() {
        if (this.marginRateTablesBuilder_ == null) {
          this.marginRateTablesBuilder_ = new RepeatedFieldBuilderV3<>(this.marginRateTables_, (this.bitField0_ & 0x00000002) != 0, getParentForChildren(), isClean());
          this.marginRateTables_ = null; }
        return this.marginRateTablesBuilder_;
      }

      /**
       * Starts as the shared empty list with bit 0x4 clear. It is null while
       * initMarginRateTablesBuilder_ exists.
       */
      private List<Margin.InitMarginRate> initMarginRateTables_ = Collections.emptyList();

      /**
       * Copy-on-write step for this list, guarded by bit 0x4.
       */
      private void ensureInitMarginRateTablesIsMutable() {
        if (!((this.bitField0_ & 0x00000004) != 0)) {
          initMarginRateTables_ = new ArrayList<>(initMarginRateTables_);
          this.bitField0_ |= 0x00000004; }
      }

      private RepeatedFieldBuilderV3<Margin.InitMarginRate, Margin.InitMarginRate.Builder, Margin.InitMarginRateOrBuilder> initMarginRateTablesBuilder_;

      public List<Margin.InitMarginRate> getInitMarginRateTablesList() {
        if (this.initMarginRateTablesBuilder_ == null) {
          return Collections.unmodifiableList(this.initMarginRateTables_);
        } else {
          return this.initMarginRateTablesBuilder_.getMessageList(); }
      }

      public int getInitMarginRateTablesCount() {
        if (this.initMarginRateTablesBuilder_ == null) {
          return this.initMarginRateTables_.size();
        } else {
          return this.initMarginRateTablesBuilder_.getCount(); }
      }

      public Margin.InitMarginRate getInitMarginRateTables(int index) {
        if (this.initMarginRateTablesBuilder_ == null) {
          return this.initMarginRateTables_.get(index);
        } else {
          return this.initMarginRateTablesBuilder_.getMessage(index); }
      }

      /**
       * A null value or a missing index fails before anything is stored.
       */
      public Builder setInitMarginRateTables(int index, Margin.InitMarginRate value) {
        if (this.initMarginRateTablesBuilder_ == null) {
          Objects.requireNonNull(value);
          this.ensureInitMarginRateTablesIsMutable();
          this.initMarginRateTables_.set(index, value);
          this.onChanged();
        } else {
          this.initMarginRateTablesBuilder_.setMessage(index, value); }
        return this;
      }

      public Builder setInitMarginRateTables(int index, Margin.InitMarginRate.Builder builderForValue) {
        if (this.initMarginRateTablesBuilder_ == null) {
          this.ensureInitMarginRateTablesIsMutable();
          this.initMarginRateTables_.set(index, builderForValue.build());
          this.onChanged();
        } else {
          this.initMarginRateTablesBuilder_.setMessage(index, builderForValue.build()); }
        return this;
      }

      public Builder addInitMarginRateTables(Margin.InitMarginRate value) {
        if (this.initMarginRateTablesBuilder_ == null) {
          Objects.requireNonNull(value);
          this.ensureInitMarginRateTablesIsMutable();
          this.initMarginRateTables_.add(value);
          this.onChanged();
        } else {
          this.initMarginRateTablesBuilder_.addMessage(value); }
        return this;
      }

      /**
       * The index may range from 0 to the current count; later elements shift right.
       */
      public Builder addInitMarginRateTables(int index, Margin.InitMarginRate value) {
        if (this.initMarginRateTablesBuilder_ == null) {
          Objects.requireNonNull(value);
          this.ensureInitMarginRateTablesIsMutable();
          this.initMarginRateTables_.add(index, value);
          this.onChanged();
        } else {
          this.initMarginRateTablesBuilder_.addMessage(index, value); }
        return this;
      }

      public Builder addInitMarginRateTables(Margin.InitMarginRate.Builder builderForValue) {
        if (this.initMarginRateTablesBuilder_ == null) {
          this.ensureInitMarginRateTablesIsMutable();
          this.initMarginRateTables_.add(builderForValue.build());
          this.onChanged();
        } else {
          this.initMarginRateTablesBuilder_.addMessage(builderForValue.build()); }
        return this;
      }

      public Builder addInitMarginRateTables(int index, Margin.InitMarginRate.Builder builderForValue) {
        if (this.initMarginRateTablesBuilder_ == null) {
          this.ensureInitMarginRateTablesIsMutable();
          this.initMarginRateTables_.add(index, builderForValue.build());
          this.onChanged();
        } else {
          this.initMarginRateTablesBuilder_.addMessage(index, builderForValue.build()); }
        return this;
      }

      /**
       * The list is copied first if shared, then the values are appended.
       */
      public Builder addAllInitMarginRateTables(Iterable<? extends Margin.InitMarginRate> values) {
        if (this.initMarginRateTablesBuilder_ == null) {
          this.ensureInitMarginRateTablesIsMutable();
          AbstractMessageLite.Builder.addAll(values, this.initMarginRateTables_);
          this.onChanged();
        } else {
          this.initMarginRateTablesBuilder_.addAllMessages(values); }
        return this;
      }

      /**
       * Replaces the list with the shared empty list and clears bit 0x4.
       */
      public Builder clearInitMarginRateTables() {
        if (this.initMarginRateTablesBuilder_ == null) {
          this.initMarginRateTables_ = Collections.emptyList();
          this.bitField0_ = (this.bitField0_ & 0xFFFFFFFB);
          this.onChanged();
        } else {
          this.initMarginRateTablesBuilder_.clear(); }
        return this;
      }

      public Builder removeInitMarginRateTables(int index) {
        if (this.initMarginRateTablesBuilder_ == null) {
          this.ensureInitMarginRateTablesIsMutable();
          this.initMarginRateTables_.remove(index);
          this.onChanged();
        } else {
          this.initMarginRateTablesBuilder_.remove(index); }
        return this;
      }

      /**
       * Switches initMarginRateTables to builder mode before returning the element's builder.
       */
      public Margin.InitMarginRate.Builder getInitMarginRateTablesBuilder(int index) {
        return getInitMarginRateTablesFieldBuilder().getBuilder(index);
      }

      public Margin.InitMarginRateOrBuilder getInitMarginRateTablesOrBuilder(int index) {
        if (this.initMarginRateTablesBuilder_ == null) {
          return this.initMarginRateTables_.get(index);
        } else {
          return this.initMarginRateTablesBuilder_.getMessageOrBuilder(index); }
      }

      public List<? extends Margin.InitMarginRateOrBuilder> getInitMarginRateTablesOrBuilderList() {
        if (this.initMarginRateTablesBuilder_ != null) {
          return this.initMarginRateTablesBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(this.initMarginRateTables_); }
      }

      public Margin.InitMarginRate.Builder addInitMarginRateTablesBuilder() {
        return getInitMarginRateTablesFieldBuilder().addBuilder(Margin.InitMarginRate.getDefaultInstance());
      }

      public Margin.InitMarginRate.Builder addInitMarginRateTablesBuilder(int index) {
        return getInitMarginRateTablesFieldBuilder().addBuilder(index, Margin.InitMarginRate.getDefaultInstance());
      }

      public List<Margin.InitMarginRate.Builder> getInitMarginRateTablesBuilderList() {
        return getInitMarginRateTablesFieldBuilder().getBuilderList();
      }

      /**
       * Passes the list and bit 0x4 to the field builder, then nulls initMarginRateTables_.
       */
      private RepeatedFieldBuilderV3<Margin.InitMarginRate, Margin.InitMarginRate.Builder, Margin.InitMarginRateOrBuilder> getInitMarginRateTablesFieldBuilder() {
        if (this.initMarginRateTablesBuilder_ == null) {
          this.initMarginRateTablesBuilder_ = new RepeatedFieldBuilderV3<>(this.initMarginRateTables_, (this.bitField0_ & 0x00000004) != 0, getParentForChildren(), isClean());
          this.initMarginRateTables_ = null; }
        return this.initMarginRateTablesBuilder_;
      }

      /**
       * Plain storage for fundingInfo; it is nulled once fundingInfoBuilder_ takes over.
       */
      private FundingOuterClass.Funding fundingInfo_;

      private SingleFieldBuilderV3<FundingOuterClass.Funding, FundingOuterClass.Funding.Builder, FundingOuterClass.FundingOrBuilder> fundingInfoBuilder_;

      public boolean hasFundingInfo() {
        return this.fundingInfoBuilder_ != null || this.fundingInfo_ != null;
      }

      public FundingOuterClass.Funding getFundingInfo() {
        if (this.fundingInfoBuilder_ == null) {
          return this.fundingInfo_ == null ? FundingOuterClass.Funding.getDefaultInstance() : this.fundingInfo_;
        } else {
          return this.fundingInfoBuilder_.getMessage(); }
      }

      /**
       * A null value throws before the field changes.
       */
      public Builder setFundingInfo(FundingOuterClass.Funding value) {
        if (this.fundingInfoBuilder_ == null) {
          this.fundingInfo_ = Objects.requireNonNull(value);
          onChanged();
        } else {
          this.fundingInfoBuilder_.setMessage(value); }
        return this;
      }

      public Builder setFundingInfo(FundingOuterClass.Funding.Builder builderForValue) {
        if (this.fundingInfoBuilder_ == null) {
          this.fundingInfo_ = builderForValue.build();
          onChanged();
        } else {
          this.fundingInfoBuilder_.setMessage(builderForValue.build()); }
        return this;
      }

      /**
       * Merges into the existing fundingInfo when there is one; otherwise stores the given value.
       */
      public Builder mergeFundingInfo(FundingOuterClass.Funding value) {
        if (this.fundingInfoBuilder_ == null) {
          if (this.fundingInfo_ != null) {
            this.fundingInfo_ = FundingOuterClass.Funding.newBuilder(this.fundingInfo_).mergeFrom(value).buildPartial();
          } else {
            this.fundingInfo_ = value; }
          onChanged();
        } else {
          this.fundingInfoBuilder_.mergeFrom(value); }
        return this;
      }

      /**
       * Resets fundingInfo to absent and detaches any nested builder.
       */
      public Builder clearFundingInfo() {
        if (this.fundingInfoBuilder_ == null) {
          this.fundingInfo_ = null;
          onChanged();
        } else {
          this.fundingInfo_ = null;
          this.fundingInfoBuilder_ = null; }
        return this;
      }

      /**
       * The returned builder is live, and hasFundingInfo reports true from now on.
       */
      public FundingOuterClass.Funding.Builder getFundingInfoBuilder() {
        onChanged();
        return getFundingInfoFieldBuilder().getBuilder();
      }

      public FundingOuterClass.FundingOrBuilder getFundingInfoOrBuilder() {
        if (this.fundingInfoBuilder_ != null) {
          return this.fundingInfoBuilder_.getMessageOrBuilder();
        } else {
          return this.fundingInfo_ == null ? FundingOuterClass.Funding.getDefaultInstance() : this.fundingInfo_; }
      }

      /**
       * Creates the field builder from the current value and nulls fundingInfo_.
       */
      private SingleFieldBuilderV3<FundingOuterClass.Funding, FundingOuterClass.Funding.Builder, FundingOuterClass.FundingOrBuilder> getFundingInfoFieldBuilder() {
        if (this.fundingInfoBuilder_ == null) {
          this.fundingInfoBuilder_ = new SingleFieldBuilderV3<>(getFundingInfo(), getParentForChildren(), isClean());
          this.fundingInfo_ = null; }
        return this.fundingInfoBuilder_;
      }

      /**
       * Starts as the shared empty list with bit 0x8 clear. It is null while dealPriceBuilder_
       * exists.
       */
      private List<Match.DealPrice> dealPrice_ = Collections.emptyList();

      /**
       * Copy-on-write step for this list, guarded by bit 0x8.
       */
      private void ensureDealPriceIsMutable() {
        if (!((this.bitField0_ & 0x00000008) != 0)) {
          dealPrice_ = new ArrayList<>(dealPrice_);
          this.bitField0_ |= 0x00000008; }
      }

      private RepeatedFieldBuilderV3<Match.DealPrice, Match.DealPrice.Builder, Match.DealPriceOrBuilder> dealPriceBuilder_;

      public List<Match.DealPrice> getDealPriceList() {
        if (this.dealPriceBuilder_ == null) {
          return Collections.unmodifiableList(this.dealPrice_);
        } else {
          return this.dealPriceBuilder_.getMessageList(); }
      }

      public int getDealPriceCount() {
        if (this.dealPriceBuilder_ == null) {
          return this.dealPrice_.size();
        } else {
          return this.dealPriceBuilder_.getCount(); }
      }

      public Match.DealPrice getDealPrice(int index) {
        if (this.dealPriceBuilder_ == null) {
          return this.dealPrice_.get(index);
        } else {
          return this.dealPriceBuilder_.getMessage(index); }
      }

      /**
       * The index must already exist, and a null value throws first.
       */
      public Builder setDealPrice(int index, Match.DealPrice value) {
        if (this.dealPriceBuilder_ == null) {
          Objects.requireNonNull(value);
          this.ensureDealPriceIsMutable();
          this.dealPrice_.set(index, value);
          this.onChanged();
        } else {
          this.dealPriceBuilder_.setMessage(index, value); }
        return this;
      }

      public Builder setDealPrice(int index, Match.DealPrice.Builder builderForValue) {
        if (this.dealPriceBuilder_ == null) {
          this.ensureDealPriceIsMutable();
          this.dealPrice_.set(index, builderForValue.build());
          this.onChanged();
        } else {
          this.dealPriceBuilder_.setMessage(index, builderForValue.build()); }
        return this;
      }

      public Builder addDealPrice(Match.DealPrice value) {
        if (this.dealPriceBuilder_ == null) {
          Objects.requireNonNull(value);
          this.ensureDealPriceIsMutable();
          this.dealPrice_.add(value);
          this.onChanged();
        } else {
          this.dealPriceBuilder_.addMessage(value); }
        return this;
      }

      /**
       * The index may range from 0 to the current count.
       */
      public Builder addDealPrice(int index, Match.DealPrice value) {
        if (this.dealPriceBuilder_ == null) {
          Objects.requireNonNull(value);
          this.ensureDealPriceIsMutable();
          this.dealPrice_.add(index, value);
          this.onChanged();
        } else {
          this.dealPriceBuilder_.addMessage(index, value); }
        return this;
      }

      public Builder addDealPrice(Match.DealPrice.Builder builderForValue) {
        if (this.dealPriceBuilder_ == null) {
          this.ensureDealPriceIsMutable();
          this.dealPrice_.add(builderForValue.build());
          this.onChanged();
        } else {
          this.dealPriceBuilder_.addMessage(builderForValue.build()); }
        return this;
      }

      public Builder addDealPrice(int index, Match.DealPrice.Builder builderForValue) {
        if (this.dealPriceBuilder_ == null) {
          this.ensureDealPriceIsMutable();
          this.dealPrice_.add(index, builderForValue.build());
          this.onChanged();
        } else {
          this.dealPriceBuilder_.addMessage(index, builderForValue.build()); }
        return this;
      }

      /**
       * The list is copied first if shared, then the values are appended in iteration order.
       */
      public Builder addAllDealPrice(Iterable<? extends Match.DealPrice> values) {
        if (this.dealPriceBuilder_ == null) {
          this.ensureDealPriceIsMutable();
          AbstractMessageLite.Builder.addAll(values, this.dealPrice_);
          this.onChanged();
        } else {
          this.dealPriceBuilder_.addAllMessages(values); }
        return this;
      }

      /**
       * Replaces the list with the shared empty list and clears bit 0x8.
       */
      public Builder clearDealPrice() {
        if (this.dealPriceBuilder_ == null) {
          this.dealPrice_ = Collections.emptyList();
          this.bitField0_ = (this.bitField0_ & 0xFFFFFFF7);
          this.onChanged();
        } else {
          this.dealPriceBuilder_.clear(); }
        return this;
      }

      public Builder removeDealPrice(int index) {
        if (this.dealPriceBuilder_ == null) {
          this.ensureDealPriceIsMutable();
          this.dealPrice_.remove(index);
          this.onChanged();
        } else {
          this.dealPriceBuilder_.remove(index); }
        return this;
      }

      /**
       * Switches dealPrice to builder mode before returning the element's builder.
       */
      public Match.DealPrice.Builder getDealPriceBuilder(int index) {
        return getDealPriceFieldBuilder().getBuilder(index);
      }

      public Match.DealPriceOrBuilder getDealPriceOrBuilder(int index) {
        if (this.dealPriceBuilder_ == null) {
          return this.dealPrice_.get(index);
        } else {
          return this.dealPriceBuilder_.getMessageOrBuilder(index); }
      }

      public List<? extends Match.DealPriceOrBuilder> getDealPriceOrBuilderList() {
        if (this.dealPriceBuilder_ != null) {
          return this.dealPriceBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(this.dealPrice_); }
      }

      public Match.DealPrice.Builder addDealPriceBuilder() {
        return getDealPriceFieldBuilder().addBuilder(Match.DealPrice.getDefaultInstance());
      }

      public Match.DealPrice.Builder addDealPriceBuilder(int index) {
        return getDealPriceFieldBuilder().addBuilder(index, Match.DealPrice.getDefaultInstance());
      }

      public List<Match.DealPrice.Builder> getDealPriceBuilderList() {
        return getDealPriceFieldBuilder().getBuilderList();
      }

      /**
       * Passes the list and bit 0x8 to the field builder, then nulls dealPrice_.
       */
      private RepeatedFieldBuilderV3<Match.DealPrice, Match.DealPrice.Builder, Match.DealPriceOrBuilder> getDealPriceFieldBuilder() {
        if (this.dealPriceBuilder_ == null) {
          this.dealPriceBuilder_ = new RepeatedFieldBuilderV3<>(this.dealPrice_, (this.bitField0_ & 0x00000008) != 0, getParentForChildren(), isClean());
          this.dealPrice_ = null; }
        return this.dealPriceBuilder_;
      }

      /**
       * Plain storage for fundingTime; at most one of it and fundingTimeBuilder_ is non-null.
       */
      private FundingOuterClass.FundingTime fundingTime_;

      private SingleFieldBuilderV3<FundingOuterClass.FundingTime, FundingOuterClass.FundingTime.Builder, FundingOuterClass.FundingTimeOrBuilder> fundingTimeBuilder_;

      public boolean hasFundingTime() {
        return this.fundingTimeBuilder_ != null || this.fundingTime_ != null;
      }

      public FundingOuterClass.FundingTime getFundingTime() {
        if (this.fundingTimeBuilder_ == null) {
          return this.fundingTime_ == null ? FundingOuterClass.FundingTime.getDefaultInstance() : this.fundingTime_;
        } else {
          return this.fundingTimeBuilder_.getMessage(); }
      }

      /**
       * A null value throws before the field changes.
       */
      public Builder setFundingTime(FundingOuterClass.FundingTime value) {
        if (this.fundingTimeBuilder_ == null) {
          this.fundingTime_ = Objects.requireNonNull(value);
          onChanged();
        } else {
          this.fundingTimeBuilder_.setMessage(value); }
        return this;
      }

      public Builder setFundingTime(FundingOuterClass.FundingTime.Builder builderForValue) {
        if (this.fundingTimeBuilder_ == null) {
          this.fundingTime_ = builderForValue.build();
          onChanged();
        } else {
          this.fundingTimeBuilder_.setMessage(builderForValue.build()); }
        return this;
      }

      /**
       * Merges into the existing fundingTime when there is one; otherwise stores the given value.
       */
      public Builder mergeFundingTime(FundingOuterClass.FundingTime value) {
        if (this.fundingTimeBuilder_ == null) {
          if (this.fundingTime_ != null) {
            this.fundingTime_ = FundingOuterClass.FundingTime.newBuilder(this.fundingTime_).mergeFrom(value).buildPartial();
          } else {
            this.fundingTime_ = value; }
          onChanged();
        } else {
          this.fundingTimeBuilder_.mergeFrom(value); }
        return this;
      }

      /**
       * Resets fundingTime to absent and drops any nested builder handed out earlier.
       */
      public Builder clearFundingTime() {
        if (this.fundingTimeBuilder_ == null) {
          this.fundingTime_ = null;
          onChanged();
        } else {
          this.fundingTime_ = null;
          this.fundingTimeBuilder_ = null; }
        return this;
      }

      /**
       * The returned builder is live, and hasFundingTime reports true from now on.
       */
      public FundingOuterClass.FundingTime.Builder getFundingTimeBuilder() {
        onChanged();
        return getFundingTimeFieldBuilder().getBuilder();
      }

      public FundingOuterClass.FundingTimeOrBuilder getFundingTimeOrBuilder() {
        if (this.fundingTimeBuilder_ != null) {
          return this.fundingTimeBuilder_.getMessageOrBuilder();
        } else {
          return this.fundingTime_ == null ? FundingOuterClass.FundingTime.getDefaultInstance() : this.fundingTime_; }
      }

      /**
       * Creates the field builder from the current value and nulls fundingTime_.
       */
      private SingleFieldBuilderV3<FundingOuterClass.FundingTime, FundingOuterClass.FundingTime.Builder, FundingOuterClass.FundingTimeOrBuilder> getFundingTimeFieldBuilder() {
        if (this.fundingTimeBuilder_ == null) {
          this.fundingTimeBuilder_ = new SingleFieldBuilderV3<>(getFundingTime(), getParentForChildren(), isClean());
          this.fundingTime_ = null; }
        return this.fundingTimeBuilder_;
      }

      @Override
      public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    /**
     * Shared empty message, with every singular field absent and every list empty. toBuilder and
     * Builder.mergeFrom compare against it by identity, so exactly this one instance must be used
     * as the default.
     */
    private static final GenesisState DEFAULT_INSTANCE = new GenesisState();

    public static GenesisState getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parse entry point ends in parsePartialFrom, which runs the stream constructor. A
     * failure comes back as InvalidProtocolBufferException carrying the partial message.
     */
    private static final Parser<GenesisState> PARSER = new AbstractParser<GenesisState>() {

      @Override
      public GenesisState parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new GenesisState(input, extensionRegistry);
      }
    };

    public static Parser<GenesisState> parser() {
      // Returns the same parser instance that the static parseFrom methods use.
      return PARSER;
    }

    @Override
    public Parser<GenesisState> getParserForType() {
      return PARSER;
    }

    @Override
    public GenesisState getDefaultInstanceForType() {
      // Returns the same instance as getDefaultInstance.
      return DEFAULT_INSTANCE;
    }

  }

}
