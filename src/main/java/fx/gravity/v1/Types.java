package fx.gravity.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Types {
    private static Descriptors.FileDescriptor
            descriptor;
    private static final Descriptors.Descriptor
            internal_static_fx_gravity_v1_BridgeValidator_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_fx_gravity_v1_BridgeValidator_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_fx_gravity_v1_Valset_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_fx_gravity_v1_Valset_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_fx_gravity_v1_LastObservedEthereumBlockHeight_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_fx_gravity_v1_LastObservedEthereumBlockHeight_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_fx_gravity_v1_ERC20ToDenom_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_fx_gravity_v1_ERC20ToDenom_fieldAccessorTable;

    static {
        String[] descriptorData = {
                "\n\u001efxchain/gravity/v1/types.proto\u0012" +
                        "\rfx.gravity.v1\"5\n\u000fBridgeValidator\u0012\r\n\u0005power\u0018" +
                        "\u0001 \u0001(\u0004\u0012\u0013\n\u000beth_address\u0018\u0002 \u0001(\t\"X\n" +
                        "\u0006Valset\u0012\r\n\u0005nonce\u0018\u0001 \u0001(\u0004\u0012/\n\u0007me" +
                        "mbers\u0018\u0002 \u0003(\u000b2\u001e.fx.gravity.v1.BridgeValidator\u0012" +
                        "\u000e\n\u0006height\u0018\u0003 \u0001(\u0004\"T\n\u001fLastObservedEthereu" +
                        "mBlockHeight\u0012\u0017\n\u000ffx_block_height\u0018\u0001 \u0001(\u0004\u0012" +
                        "\u0018\n\u0010eth_block_height\u0018\u0002 \u0001(\u0004\",\n\fERC20ToDenom" +
                        "\u0012\r\n\u0005erc20\u0018\u0001 \u0001(\t\u0012\r\n\u0005denom\u0018\u0002 \u0001(\tB" +
                        ".Z,github.com/functionx/fx-core/x/gravity/typesb\u0006proto3"
        };

        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                });

        internal_static_fx_gravity_v1_BridgeValidator_descriptor =
                Types.getDescriptor().getMessageTypes().get(0);
        internal_static_fx_gravity_v1_BridgeValidator_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                Types.internal_static_fx_gravity_v1_BridgeValidator_descriptor,
                new String[]{"Power", "EthAddress",});

        internal_static_fx_gravity_v1_Valset_descriptor =
                Types.getDescriptor().getMessageTypes().get(1);
        internal_static_fx_gravity_v1_Valset_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                Types.internal_static_fx_gravity_v1_Valset_descriptor,
                new String[]{"Nonce", "Members", "Height",});

        internal_static_fx_gravity_v1_LastObservedEthereumBlockHeight_descriptor =
                Types.getDescriptor().getMessageTypes().get(2);
        internal_static_fx_gravity_v1_LastObservedEthereumBlockHeight_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                Types.internal_static_fx_gravity_v1_LastObservedEthereumBlockHeight_descriptor,
                new String[]{"FxBlockHeight", "EthBlockHeight",});

        internal_static_fx_gravity_v1_ERC20ToDenom_descriptor =
                Types.getDescriptor().getMessageTypes().get(3);
        internal_static_fx_gravity_v1_ERC20ToDenom_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                Types.internal_static_fx_gravity_v1_ERC20ToDenom_descriptor,
                new String[]{"Erc20", "Denom",});
    }

    private Types() {}

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return Types.descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite ignoredRegistry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public interface BridgeValidatorOrBuilder extends
            // @@protoc_insertion_point(interface_extends:fx.gravity.v1.BridgeValidator)
            MessageOrBuilder {

        /**
         * <code>uint64 power = 1;</code>
         *
         * @return The power.
         */
        long getPower();

        /**
         * <code>string eth_address = 2;</code>
         *
         * @return The ethAddress.
         */
        String getEthAddress();

        /**
         * <code>string eth_address = 2;</code>
         *
         * @return The bytes for ethAddress.
         */
        ByteString
        getEthAddressBytes();
    }

    /**
     * Protobuf type {@code fx.gravity.v1.BridgeValidator}
     */
    public static final class BridgeValidator extends GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:fx.gravity.v1.BridgeValidator)
            BridgeValidatorOrBuilder {
    public static final int POWER_FIELD_NUMBER = 1;
    public static final int ETH_ADDRESS_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;

    private BridgeValidator(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private BridgeValidator() {
        ethAddress_ = "";
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return Types.internal_static_fx_gravity_v1_BridgeValidator_descriptor;
    }

    public static BridgeValidator getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<BridgeValidator> parser() {
        return PARSER;
    }

    public static BridgeValidator parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BridgeValidator parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BridgeValidator parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BridgeValidator parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BridgeValidator parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BridgeValidator parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BridgeValidator parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static BridgeValidator parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static BridgeValidator parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static BridgeValidator parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static BridgeValidator parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static BridgeValidator parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(BridgeValidator prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public BridgeValidator getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Types.internal_static_fx_gravity_v1_BridgeValidator_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        BridgeValidator.class, Builder.class);
    }

    @Override
    public Parser<BridgeValidator> getParserForType() {
        return PARSER;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;

        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        this.memoizedIsInitialized = 1;

        return true;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected Builder
    newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    protected Object
    newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new BridgeValidator();
    }

    @Override
    public Builder toBuilder() {
        Builder builder = this == DEFAULT_INSTANCE ? new Builder() : new Builder()
                .mergeFrom(this);
        return builder;
    }

    @Override
    public long getPower() {
        return power_;
    }

    @Override
    public String getEthAddress() {
        Object ref = this.ethAddress_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.ethAddress_ = s;
        return s;
    }

    @Override
    public ByteString
    getEthAddressBytes() {
        Object ref = this.ethAddress_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            this.ethAddress_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // fields that are initialized to their default value don't get serialized over the wire

        if (this.power_ != 0L) {
            output.writeUInt64(
                    1,
                    power_);
        }
        if (!getEthAddressBytes().isEmpty()) {
            GeneratedMessageV3
                    .writeString(
                            output,
                            2,
                            this.ethAddress_);
        }

        this.unknownFields.writeTo(output);
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:fx.gravity.v1.BridgeValidator)
            BridgeValidatorOrBuilder {
    private long power_;

    private Object ethAddress_ = "";

    // Construct using fx.gravity.v1.Types.BridgeValidator.newBuilder()
    private Builder() {
        maybeForceBuilderInitialization();
    }

    private Builder(
            GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return Types.internal_static_fx_gravity_v1_BridgeValidator_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Types.internal_static_fx_gravity_v1_BridgeValidator_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        BridgeValidator.class, Builder.class);
    }

    private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
    }

    @Override
    public Descriptors.Descriptor
    getDescriptorForType() {
        return Types.internal_static_fx_gravity_v1_BridgeValidator_descriptor;
    }

    @Override
    public BridgeValidator getDefaultInstanceForType() {
        return BridgeValidator.getDefaultInstance();
    }

    @Override
    public BridgeValidator build() {
        BridgeValidator result = this.buildPartial();

        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }

        return result;
    }

    @Override
    public BridgeValidator buildPartial() {
        BridgeValidator result = new BridgeValidator(this);

        result.power_ = power_;
        result.ethAddress_ = ethAddress_;
        this.onBuilt();

        return result;
    }

    @Override
    public Builder clear() {
        super.clear();
        power_ = 0L;
        ethAddress_ = "";
        return this;
    }

    @Override
    public Builder clone() {
        return super.clone();
    }

    @Override
    public Builder setField(
            Descriptors.FieldDescriptor field,
            Object value) {
        return super.setField(field, value);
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

    @Override
    public Builder setRepeatedField(
            Descriptors.FieldDescriptor field,
            int index,
            Object value) {
        return super.setRepeatedField(
                field, index, value);
    }

    @Override
    public Builder addRepeatedField(
            Descriptors.FieldDescriptor field,
            Object value) {
        return super.addRepeatedField(field, value);
    }

    @Override
    public Builder mergeFrom(Message other) {
        if (other instanceof BridgeValidator) {
            return mergeFrom((BridgeValidator) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public Builder mergeFrom(BridgeValidator other) {
        if (other == BridgeValidator.getDefaultInstance())
            return this;
        if (other.getPower() != 0L) {
            setPower(other.getPower());
        }
        if (!other.getEthAddress().isEmpty()) {
            this.ethAddress_ = other.ethAddress_;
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
    public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        BridgeValidator parsedMessage = null;
        try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (BridgeValidator) e.getUnfinishedMessage();
            throw e.unwrapIOException();
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public long getPower() {
        return power_;
    }

    /**
     * <code>uint64 power = 1;</code>
     *
     * @param value The power to set.
     * @return This builder for chaining.
     */
    public Builder setPower(long value) {

        power_ = value;
        onChanged();
        return this;
    }

    /**
     * <code>uint64 power = 1;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearPower() {

        power_ = 0L;
        onChanged();
        return this;
    }

    @Override
    public String getEthAddress() {
        Object ref = this.ethAddress_;
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.ethAddress_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    /**
     * <code>string eth_address = 2;</code>
     *
     * @return The bytes for ethAddress.
     */
    @Override
    public ByteString
    getEthAddressBytes() {
        Object ref = this.ethAddress_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            ethAddress_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public Builder setEthAddress(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        ethAddress_ = value;
        onChanged();
        return this;
    }

    /**
     * <code>string eth_address = 2;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearEthAddress() {

        ethAddress_ = getDefaultInstance().getEthAddress();
        onChanged();
        return this;
    }

    public Builder setEthAddressBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        ethAddress_ = value;
        onChanged();
        return this;
    }

    @Override
    public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }
}

    private static final BridgeValidator DEFAULT_INSTANCE;

    private static final Parser<BridgeValidator>
            PARSER = new AbstractParser<BridgeValidator>() {
        @Override
        public BridgeValidator parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new BridgeValidator(input, extensionRegistry);
        }
    };

    static {
        DEFAULT_INSTANCE = new BridgeValidator();
    }

    /**
     * <code>uint64 power = 1;</code>
     */
    private long power_;

    private volatile Object ethAddress_;
    private byte memoizedIsInitialized = -1;

    private BridgeValidator(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistry);
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();

                switch (tag) {
                    case 0:
                        done = true;
                        break;

                    case 8: {
                        this.power_ = input.readUInt64();

                        break;
                    }

                    case 18: {
                        String s = input.readStringRequireUtf8();

                        this.ethAddress_ = s;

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
            this.makeExtensionsImmutable();
        }
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof BridgeValidator)) {
            return super.equals(obj);
        }

        BridgeValidator other = (BridgeValidator) obj;

        if (this.getPower() != other.getPower()) {
            return false;
        }

        if (!getEthAddress().equals(other.getEthAddress())) {
            return false;
        }

        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }

        return true;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;

        if (this.power_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(1, power_);
        }
        if (!getEthAddressBytes().isEmpty()) {
            size += GeneratedMessageV3
                    .computeStringSize(2, ethAddress_);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }

        int hash = 41;

        hash = (19) * hash + getDescriptor().hashCode();

        hash = (37) * hash + POWER_FIELD_NUMBER;
        hash = (53) * hash + Internal
                .hashLong(this.getPower());
        hash = (37) * hash + ETH_ADDRESS_FIELD_NUMBER;
        hash = (53) * hash + getEthAddress().hashCode();
        hash = (29) * hash + this.unknownFields.hashCode();

        return this.memoizedHashCode = hash;
    }

    }

    public interface ValsetOrBuilder extends
            // @@protoc_insertion_point(interface_extends:fx.gravity.v1.Valset)
            MessageOrBuilder {

        /**
         * <code>uint64 nonce = 1;</code>
         *
         * @return The nonce.
         */
        long getNonce();

        /**
         * <code>repeated .fx.gravity.v1.BridgeValidator members = 2;</code>
         */
        List<BridgeValidator>
        getMembersList();

        /**
         * <code>repeated .fx.gravity.v1.BridgeValidator members = 2;</code>
         */
        BridgeValidator getMembers(int index);

        /**
         * <code>repeated .fx.gravity.v1.BridgeValidator members = 2;</code>
         */
        int getMembersCount();

        /**
         * <code>repeated .fx.gravity.v1.BridgeValidator members = 2;</code>
         */
        List<? extends BridgeValidatorOrBuilder>
        getMembersOrBuilderList();

        /**
         * <code>repeated .fx.gravity.v1.BridgeValidator members = 2;</code>
         */
        BridgeValidatorOrBuilder getMembersOrBuilder(
                int index);

        /**
         * <code>uint64 height = 3;</code>
         *
         * @return The height.
         */
        long getHeight();
    }

    /**
     * Protobuf type {@code fx.gravity.v1.Valset}
     */
    public static final class Valset extends GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:fx.gravity.v1.Valset)
            ValsetOrBuilder {
    public static final int NONCE_FIELD_NUMBER = 1;
    public static final int MEMBERS_FIELD_NUMBER = 2;
    public static final int HEIGHT_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0L;

    private Valset(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private Valset() {
        members_ = Collections.emptyList();
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return Types.internal_static_fx_gravity_v1_Valset_descriptor;
    }

    public static Valset getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Valset> parser() {
        return PARSER;
    }

    public static Valset parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Valset parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Valset parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Valset parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Valset parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Valset parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Valset parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static Valset parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Valset parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static Valset parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Valset parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static Valset parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Valset prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Valset getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Types.internal_static_fx_gravity_v1_Valset_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Valset.class, Builder.class);
    }

    @Override
    public Parser<Valset> getParserForType() {
        return PARSER;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;

        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        this.memoizedIsInitialized = 1;

        return true;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected Builder
    newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    protected Object
    newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Valset();
    }

    @Override
    public Builder toBuilder() {
        Builder builder = this == DEFAULT_INSTANCE ? new Builder() : new Builder()
                .mergeFrom(this);
        return builder;
    }

    @Override
    public long getNonce() {
        return nonce_;
    }

    @Override
    public List<BridgeValidator> getMembersList() {
        return members_;
    }

    @Override
    public List<? extends BridgeValidatorOrBuilder>
    getMembersOrBuilderList() {
        return members_;
    }

    @Override
    public int getMembersCount() {
        return members_.size();
    }

    @Override
    public BridgeValidator getMembers(int index) {
        return members_.get(index);
    }

    @Override
    public BridgeValidatorOrBuilder getMembersOrBuilder(
            int index) {
        return members_.get(index);
    }

    @Override
    public long getHeight() {
        return height_;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // fields that are initialized to their default value don't get serialized over the wire

        if (this.nonce_ != 0L) {
            output.writeUInt64(
                    1,
                    nonce_);
        }
        for (int i = 0; i < this.members_.size(); i++) {
            output.writeMessage(2, this.members_.get(i));
        }
        if (this.height_ != 0L) {
            output.writeUInt64(
                    3,
                    height_);
        }

        this.unknownFields.writeTo(output);
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:fx.gravity.v1.Valset)
            ValsetOrBuilder {
    private int bitField0_;

    private long nonce_;

    private List<BridgeValidator> members_ = Collections.emptyList();
    private RepeatedFieldBuilderV3<
            BridgeValidator, BridgeValidator.Builder, BridgeValidatorOrBuilder> membersBuilder_;

    private long height_;

    // Construct using fx.gravity.v1.Types.Valset.newBuilder()
    private Builder() {
        maybeForceBuilderInitialization();
    }

    private Builder(
            GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return Types.internal_static_fx_gravity_v1_Valset_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Types.internal_static_fx_gravity_v1_Valset_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Valset.class, Builder.class);
    }

    private void ensureMembersIsMutable() {
        if ((bitField0_ & 0x00000001) == 0) {
            this.members_ = new ArrayList<BridgeValidator>(this.members_);
            bitField0_ |= 0x00000001;
        }
    }

    private RepeatedFieldBuilderV3<
            BridgeValidator, BridgeValidator.Builder, BridgeValidatorOrBuilder>
    getMembersFieldBuilder() {
        if (membersBuilder_ == null) {
            membersBuilder_ = new RepeatedFieldBuilderV3<
                    BridgeValidator, BridgeValidator.Builder, BridgeValidatorOrBuilder>(
                    this.members_,
                    ((bitField0_ & 0x00000001) != 0),
                    this.getParentForChildren(),
                    isClean());
            this.members_ = null;
        }
        return membersBuilder_;
    }

    private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
            this.getMembersFieldBuilder();
        }
    }

    @Override
    public Descriptors.Descriptor
    getDescriptorForType() {
        return Types.internal_static_fx_gravity_v1_Valset_descriptor;
    }

    @Override
    public Valset getDefaultInstanceForType() {
        return Valset.getDefaultInstance();
    }

    @Override
    public Valset build() {
        Valset result = this.buildPartial();

        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }

        return result;
    }

    @Override
    public Valset buildPartial() {
        Valset result = new Valset(this);

        result.nonce_ = nonce_;
        if (this.membersBuilder_ == null) {
            if (((bitField0_ & 0x00000001) != 0)) {
                this.members_ = Collections.unmodifiableList(this.members_);
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.members_ = this.members_;
        } else {
            result.members_ = this.membersBuilder_.build();
        }
        result.height_ = height_;
        this.onBuilt();

        return result;
    }

    @Override
    public Builder clear() {
        super.clear();
        nonce_ = 0L;
        if (membersBuilder_ == null) {
            this.members_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
        } else {
            membersBuilder_.clear();
        }
        height_ = 0L;
        return this;
    }

    @Override
    public Builder clone() {
        return super.clone();
    }

    @Override
    public Builder setField(
            Descriptors.FieldDescriptor field,
            Object value) {
        return super.setField(field, value);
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

    @Override
    public Builder setRepeatedField(
            Descriptors.FieldDescriptor field,
            int index,
            Object value) {
        return super.setRepeatedField(
                field, index, value);
    }

    @Override
    public Builder addRepeatedField(
            Descriptors.FieldDescriptor field,
            Object value) {
        return super.addRepeatedField(field, value);
    }

    @Override
    public Builder mergeFrom(Message other) {
        if (other instanceof Valset) {
            return mergeFrom((Valset) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public Builder mergeFrom(Valset other) {
        if (other == Valset.getDefaultInstance()) return this;
        if (other.getNonce() != 0L) {
            setNonce(other.getNonce());
        }
        if (this.membersBuilder_ == null) {
            if (!other.members_.isEmpty()) {
                if (this.members_.isEmpty()) {
                    this.members_ = other.members_;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ensureMembersIsMutable();
                    this.members_.addAll(other.members_);
                }
                this.onChanged();
            }
        } else {
            if (!other.members_.isEmpty()) {
                if (this.membersBuilder_.isEmpty()) {
                    this.membersBuilder_.dispose();
                    this.membersBuilder_ = null;
                    this.members_ = other.members_;
                    bitField0_ = (bitField0_ & ~0x00000001);
                    this.membersBuilder_ =
                            GeneratedMessageV3.alwaysUseFieldBuilders ?
                                    getMembersFieldBuilder() : null;
                } else {
                    this.membersBuilder_.addAllMessages(other.members_);
                }
            }
        }
        if (other.getHeight() != 0L) {
            setHeight(other.getHeight());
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
    public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        Valset parsedMessage = null;
        try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Valset) e.getUnfinishedMessage();
            throw e.unwrapIOException();
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public long getNonce() {
        return nonce_;
    }

    /**
     * <code>uint64 nonce = 1;</code>
     *
     * @param value The nonce to set.
     * @return This builder for chaining.
     */
    public Builder setNonce(long value) {

        nonce_ = value;
        onChanged();
        return this;
    }

    /**
     * <code>uint64 nonce = 1;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearNonce() {

        nonce_ = 0L;
        onChanged();
        return this;
    }

    @Override
    public List<BridgeValidator> getMembersList() {
        if (membersBuilder_ == null) {
            return Collections.unmodifiableList(this.members_);
        } else {
            return membersBuilder_.getMessageList();
        }
    }

    @Override
    public int getMembersCount() {
        if (membersBuilder_ == null) {
            return this.members_.size();
        } else {
            return membersBuilder_.getCount();
        }
    }

    /**
     * <code>repeated .fx.gravity.v1.BridgeValidator members = 2;</code>
     */
    @Override
    public BridgeValidator getMembers(int index) {
        if (membersBuilder_ == null) {
            return this.members_.get(index);
        } else {
            return membersBuilder_.getMessage(index);
        }
    }

    /**
     * <code>repeated .fx.gravity.v1.BridgeValidator members = 2;</code>
     */
    public Builder setMembers(
            int index, BridgeValidator value) {
        if (membersBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMembersIsMutable();
            this.members_.set(index, value);
            onChanged();
        } else {
            membersBuilder_.setMessage(index, value);
        }
        return this;
    }

    /**
     * <code>repeated .fx.gravity.v1.BridgeValidator members = 2;</code>
     */
    public Builder setMembers(
            int index, BridgeValidator.Builder builderForValue) {
        if (membersBuilder_ == null) {
            ensureMembersIsMutable();
            this.members_.set(index, builderForValue.build());
            onChanged();
        } else {
            membersBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
    }

    /**
     * <code>repeated .fx.gravity.v1.BridgeValidator members = 2;</code>
     */
    public Builder addMembers(BridgeValidator value) {
        if (membersBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMembersIsMutable();
            this.members_.add(value);
            onChanged();
        } else {
            membersBuilder_.addMessage(value);
        }
        return this;
    }

    /**
     * <code>repeated .fx.gravity.v1.BridgeValidator members = 2;</code>
     */
    public Builder addMembers(
            int index, BridgeValidator value) {
        if (membersBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMembersIsMutable();
            this.members_.add(index, value);
            onChanged();
        } else {
            membersBuilder_.addMessage(index, value);
        }
        return this;
    }

    /**
     * <code>repeated .fx.gravity.v1.BridgeValidator members = 2;</code>
     */
    public Builder addMembers(
            BridgeValidator.Builder builderForValue) {
        if (membersBuilder_ == null) {
            ensureMembersIsMutable();
            this.members_.add(builderForValue.build());
            onChanged();
        } else {
            membersBuilder_.addMessage(builderForValue.build());
        }
        return this;
    }

    /**
     * <code>repeated .fx.gravity.v1.BridgeValidator members = 2;</code>
     */
    public Builder addMembers(
            int index, BridgeValidator.Builder builderForValue) {
        if (membersBuilder_ == null) {
            ensureMembersIsMutable();
            this.members_.add(index, builderForValue.build());
            onChanged();
        } else {
            membersBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
    }

    /**
     * <code>repeated .fx.gravity.v1.BridgeValidator members = 2;</code>
     */
    public Builder addAllMembers(
            Iterable<? extends BridgeValidator> values) {
        if (membersBuilder_ == null) {
            ensureMembersIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, this.members_);
            onChanged();
        } else {
            membersBuilder_.addAllMessages(values);
        }
        return this;
    }

    /**
     * <code>repeated .fx.gravity.v1.BridgeValidator members = 2;</code>
     */
    public Builder clearMembers() {
        if (membersBuilder_ == null) {
            this.members_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
        } else {
            membersBuilder_.clear();
        }
        return this;
    }

    /**
     * <code>repeated .fx.gravity.v1.BridgeValidator members = 2;</code>
     */
    public Builder removeMembers(int index) {
        if (membersBuilder_ == null) {
            ensureMembersIsMutable();
            this.members_.remove(index);
            onChanged();
        } else {
            membersBuilder_.remove(index);
        }
        return this;
    }

    /**
     * <code>repeated .fx.gravity.v1.BridgeValidator members = 2;</code>
     */
    public BridgeValidator.Builder getMembersBuilder(
            int index) {
        return getMembersFieldBuilder().getBuilder(index);
    }

    /**
     * <code>repeated .fx.gravity.v1.BridgeValidator members = 2;</code>
     */
    @Override
    public BridgeValidatorOrBuilder getMembersOrBuilder(
            int index) {
        if (membersBuilder_ == null) {
            return this.members_.get(index);
        } else {
            return membersBuilder_.getMessageOrBuilder(index);
        }
    }

    /**
     * <code>repeated .fx.gravity.v1.BridgeValidator members = 2;</code>
     */
    @Override
    public List<? extends BridgeValidatorOrBuilder>
    getMembersOrBuilderList() {
        if (membersBuilder_ != null) {
            return membersBuilder_.getMessageOrBuilderList();
        } else {
            return Collections.unmodifiableList(members_);
        }
    }

    /**
     * <code>repeated .fx.gravity.v1.BridgeValidator members = 2;</code>
     */
    public BridgeValidator.Builder addMembersBuilder() {
        return getMembersFieldBuilder().addBuilder(
                BridgeValidator.getDefaultInstance());
    }

    /**
     * <code>repeated .fx.gravity.v1.BridgeValidator members = 2;</code>
     */
    public BridgeValidator.Builder addMembersBuilder(
            int index) {
        return getMembersFieldBuilder().addBuilder(
                index, BridgeValidator.getDefaultInstance());
    }

    /**
     * <code>repeated .fx.gravity.v1.BridgeValidator members = 2;</code>
     */
    public List<BridgeValidator.Builder>
    getMembersBuilderList() {
        return getMembersFieldBuilder().getBuilderList();
    }

    @Override
    public long getHeight() {
        return height_;
    }

    /**
     * <code>uint64 height = 3;</code>
     *
     * @param value The height to set.
     * @return This builder for chaining.
     */
    public Builder setHeight(long value) {

        height_ = value;
        onChanged();
        return this;
    }

    /**
     * <code>uint64 height = 3;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearHeight() {

        height_ = 0L;
        onChanged();
        return this;
    }

    @Override
    public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }
}

    private static final Valset DEFAULT_INSTANCE;

    private static final Parser<Valset>
            PARSER = new AbstractParser<Valset>() {
        @Override
        public Valset parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Valset(input, extensionRegistry);
        }
    };

    static {
        DEFAULT_INSTANCE = new Valset();
    }

    /**
     * <code>uint64 nonce = 1;</code>
     */
    private long nonce_;

    /**
     * <code>repeated .fx.gravity.v1.BridgeValidator members = 2;</code>
     */
    private List<BridgeValidator> members_;

    /**
     * <code>uint64 height = 3;</code>
     */
    private long height_;

    private byte memoizedIsInitialized = -1;

    private Valset(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistry);
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean mutable_bitField0_ = false;

        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();

                switch (tag) {
                    case 0:
                        done = true;
                        break;

                    case 8: {
                        this.nonce_ = input.readUInt64();

                        break;
                    }

                    case 18: {
                        if (!(mutable_bitField0_)) {
                            this.members_ = new ArrayList<BridgeValidator>();
                            mutable_bitField0_ |= true;
                        }

                        this.members_.add(
                                input.readMessage(BridgeValidator.parser(), extensionRegistry));

                        break;
                    }

                    case 24: {
                        this.height_ = input.readUInt64();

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
            if ((mutable_bitField0_)) {
                this.members_ = Collections.unmodifiableList(this.members_);
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof Valset)) {
            return super.equals(obj);
        }

        Valset other = (Valset) obj;

        if (this.getNonce() != other.getNonce()) {
            return false;
        }

        if (!getMembersList().equals(other.getMembersList())) {
            return false;
        }

        if (this.getHeight() != other.getHeight()) {
            return false;
        }

        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }

        return true;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;

        if (this.nonce_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(1, nonce_);
        }
        for (int i = 0; i < this.members_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(2, this.members_.get(i));
        }
        if (this.height_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(3, height_);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }

        int hash = 41;

        hash = (19) * hash + getDescriptor().hashCode();

        hash = (37) * hash + NONCE_FIELD_NUMBER;
        hash = (53) * hash + Internal
                .hashLong(this.getNonce());
        if (this.getMembersCount() > 0) {
            hash = (37) * hash + MEMBERS_FIELD_NUMBER;
            hash = (53) * hash + getMembersList().hashCode();
        }
        hash = (37) * hash + HEIGHT_FIELD_NUMBER;
        hash = (53) * hash + Internal
                .hashLong(this.getHeight());
        hash = (29) * hash + this.unknownFields.hashCode();

        return this.memoizedHashCode = hash;
    }
    }

    public interface LastObservedEthereumBlockHeightOrBuilder extends
            // @@protoc_insertion_point(interface_extends:fx.gravity.v1.LastObservedEthereumBlockHeight)
            MessageOrBuilder {

        /**
         * <code>uint64 fx_block_height = 1;</code>
         *
         * @return The fxBlockHeight.
         */
        long getFxBlockHeight();

        /**
         * <code>uint64 eth_block_height = 2;</code>
         *
         * @return The ethBlockHeight.
         */
        long getEthBlockHeight();
    }

    /**
     * Protobuf type {@code fx.gravity.v1.LastObservedEthereumBlockHeight}
     */
    public static final class LastObservedEthereumBlockHeight extends GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:fx.gravity.v1.LastObservedEthereumBlockHeight)
            LastObservedEthereumBlockHeightOrBuilder {
    public static final int FX_BLOCK_HEIGHT_FIELD_NUMBER = 1;
    public static final int ETH_BLOCK_HEIGHT_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    private static final LastObservedEthereumBlockHeight DEFAULT_INSTANCE;
    private static final Parser<LastObservedEthereumBlockHeight>
            PARSER = new AbstractParser<LastObservedEthereumBlockHeight>() {
        @Override
        public LastObservedEthereumBlockHeight parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new LastObservedEthereumBlockHeight(input, extensionRegistry);
        }
    };

    static {
        DEFAULT_INSTANCE = new LastObservedEthereumBlockHeight();
    }

    /**
     * <code>uint64 fx_block_height = 1;</code>
     */
    private long fxBlockHeight_;

    /**
     * <code>uint64 eth_block_height = 2;</code>
     */
    private long ethBlockHeight_;

    private byte memoizedIsInitialized = -1;

    private LastObservedEthereumBlockHeight(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private LastObservedEthereumBlockHeight() {
    }

    private LastObservedEthereumBlockHeight(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistry);
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();

                switch (tag) {
                    case 0:
                        done = true;
                        break;

                    case 8: {
                        this.fxBlockHeight_ = input.readUInt64();

                        break;
                    }

                    case 16: {
                        this.ethBlockHeight_ = input.readUInt64();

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
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return Types.internal_static_fx_gravity_v1_LastObservedEthereumBlockHeight_descriptor;
    }

    public static LastObservedEthereumBlockHeight getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LastObservedEthereumBlockHeight> parser() {
        return PARSER;
    }

    public static LastObservedEthereumBlockHeight parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LastObservedEthereumBlockHeight parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LastObservedEthereumBlockHeight parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LastObservedEthereumBlockHeight parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LastObservedEthereumBlockHeight parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LastObservedEthereumBlockHeight parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LastObservedEthereumBlockHeight parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static LastObservedEthereumBlockHeight parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static LastObservedEthereumBlockHeight parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static LastObservedEthereumBlockHeight parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static LastObservedEthereumBlockHeight parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static LastObservedEthereumBlockHeight parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(LastObservedEthereumBlockHeight prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public LastObservedEthereumBlockHeight getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Types.internal_static_fx_gravity_v1_LastObservedEthereumBlockHeight_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        LastObservedEthereumBlockHeight.class, Builder.class);
    }

    @Override
    public Parser<LastObservedEthereumBlockHeight> getParserForType() {
        return PARSER;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;

        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        this.memoizedIsInitialized = 1;

        return true;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected Builder
    newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    protected Object
    newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
        LastObservedEthereumBlockHeight thisCasted = new LastObservedEthereumBlockHeight();
        return thisCasted;
    }

    @Override
    public Builder toBuilder() {
        Builder builder = this == DEFAULT_INSTANCE ? new Builder() : new Builder()
                .mergeFrom(this);
        return builder;
    }

    @Override
    public long getFxBlockHeight() {
        return fxBlockHeight_;
    }

    @Override
    public long getEthBlockHeight() {
        return ethBlockHeight_;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // fields that are initialized to their default value don't get serialized over the wire

        if (this.fxBlockHeight_ != 0L) {
            output.writeUInt64(
                    1,
                    fxBlockHeight_);
        }
        if (this.ethBlockHeight_ != 0L) {
            output.writeUInt64(
                    2,
                    ethBlockHeight_);
        }

        this.unknownFields.writeTo(output);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof LastObservedEthereumBlockHeight)) {
            return super.equals(obj);
        }

        LastObservedEthereumBlockHeight other = (LastObservedEthereumBlockHeight) obj;

        if (this.getFxBlockHeight() != other.getFxBlockHeight()) {
            return false;
        }

        if (this.getEthBlockHeight() != other.getEthBlockHeight()) {
            return false;
        }

        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }

        return true;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;

        if (this.fxBlockHeight_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(1, fxBlockHeight_);
        }
        if (this.ethBlockHeight_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(2, ethBlockHeight_);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }

        int hash = 41;

        hash = (19) * hash + getDescriptor().hashCode();

        hash = (37) * hash + FX_BLOCK_HEIGHT_FIELD_NUMBER;
        hash = (53) * hash + Internal
                .hashLong(this.getFxBlockHeight());
        hash = (37) * hash + ETH_BLOCK_HEIGHT_FIELD_NUMBER;
        hash = (53) * hash + Internal
                .hashLong(this.getEthBlockHeight());
        hash = (29) * hash + this.unknownFields.hashCode();

        return this.memoizedHashCode = hash;
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:fx.gravity.v1.LastObservedEthereumBlockHeight)
            LastObservedEthereumBlockHeightOrBuilder {
    private long fxBlockHeight_;

    private long ethBlockHeight_;

    // Construct using fx.gravity.v1.Types.LastObservedEthereumBlockHeight.newBuilder()
    private Builder() {
        maybeForceBuilderInitialization();
    }

    private Builder(
            GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return Types.internal_static_fx_gravity_v1_LastObservedEthereumBlockHeight_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Types.internal_static_fx_gravity_v1_LastObservedEthereumBlockHeight_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        LastObservedEthereumBlockHeight.class, Builder.class);
    }

    private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
    }

    @Override
    public Descriptors.Descriptor
    getDescriptorForType() {
        return Types.internal_static_fx_gravity_v1_LastObservedEthereumBlockHeight_descriptor;
    }

    @Override
    public LastObservedEthereumBlockHeight getDefaultInstanceForType() {
        return LastObservedEthereumBlockHeight.getDefaultInstance();
    }

    @Override
    public LastObservedEthereumBlockHeight build() {
        LastObservedEthereumBlockHeight result = this.buildPartial();

        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }

        return result;
    }

    @Override
    public LastObservedEthereumBlockHeight buildPartial() {
        LastObservedEthereumBlockHeight result = new LastObservedEthereumBlockHeight(this);

        result.fxBlockHeight_ = fxBlockHeight_;
        result.ethBlockHeight_ = ethBlockHeight_;
        this.onBuilt();

        return result;
    }

    @Override
    public Builder clear() {
        super.clear();
        fxBlockHeight_ = 0L;
        ethBlockHeight_ = 0L;
        return this;
    }

    @Override
    public Builder clone() {
        return super.clone();
    }

    @Override
    public Builder setField(
            Descriptors.FieldDescriptor field,
            Object value) {
        return super.setField(field, value);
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

    @Override
    public Builder setRepeatedField(
            Descriptors.FieldDescriptor field,
            int index,
            Object value) {
        return super.setRepeatedField(
                field, index, value);
    }

    @Override
    public Builder addRepeatedField(
            Descriptors.FieldDescriptor field,
            Object value) {
        return super.addRepeatedField(field, value);
    }

    @Override
    public Builder mergeFrom(Message other) {
        if (other instanceof LastObservedEthereumBlockHeight) {
            return mergeFrom((LastObservedEthereumBlockHeight) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public Builder mergeFrom(LastObservedEthereumBlockHeight other) {
        if (other == LastObservedEthereumBlockHeight.getDefaultInstance())
            return this;
        if (other.getFxBlockHeight() != 0L) {
            setFxBlockHeight(other.getFxBlockHeight());
        }
        if (other.getEthBlockHeight() != 0L) {
            setEthBlockHeight(other.getEthBlockHeight());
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
    public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        LastObservedEthereumBlockHeight parsedMessage = null;
        try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (LastObservedEthereumBlockHeight) e.getUnfinishedMessage();
            throw e.unwrapIOException();
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public long getFxBlockHeight() {
        return fxBlockHeight_;
    }

    /**
     * <code>uint64 fx_block_height = 1;</code>
     *
     * @param value The fxBlockHeight to set.
     * @return This builder for chaining.
     */
    public Builder setFxBlockHeight(long value) {

        fxBlockHeight_ = value;
        onChanged();
        return this;
    }

    /**
     * <code>uint64 fx_block_height = 1;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearFxBlockHeight() {

        fxBlockHeight_ = 0L;
        onChanged();
        return this;
    }

    @Override
    public long getEthBlockHeight() {
        return ethBlockHeight_;
    }

    /**
     * <code>uint64 eth_block_height = 2;</code>
     *
     * @param value The ethBlockHeight to set.
     * @return This builder for chaining.
     */
    public Builder setEthBlockHeight(long value) {

        ethBlockHeight_ = value;
        onChanged();
        return this;
    }

    /**
     * <code>uint64 eth_block_height = 2;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearEthBlockHeight() {

        ethBlockHeight_ = 0L;
        onChanged();
        return this;
    }

    @Override
    public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }
}
    }

    public interface ERC20ToDenomOrBuilder extends
            // @@protoc_insertion_point(interface_extends:fx.gravity.v1.ERC20ToDenom)
            MessageOrBuilder {

        /**
         * <code>string erc20 = 1;</code>
         *
         * @return The erc20.
         */
        String getErc20();

        /**
         * <code>string erc20 = 1;</code>
         *
         * @return The bytes for erc20.
         */
        ByteString
        getErc20Bytes();

        /**
         * <code>string denom = 2;</code>
         *
         * @return The denom.
         */
        String getDenom();

        /**
         * <code>string denom = 2;</code>
         *
         * @return The bytes for denom.
         */
        ByteString
        getDenomBytes();
    }

    /**
     * Protobuf type {@code fx.gravity.v1.ERC20ToDenom}
     */
    public static final class ERC20ToDenom extends GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:fx.gravity.v1.ERC20ToDenom)
            ERC20ToDenomOrBuilder {
    public static final int ERC20_FIELD_NUMBER = 1;
    public static final int DENOM_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    private static final ERC20ToDenom DEFAULT_INSTANCE;
    private static final Parser<ERC20ToDenom>
            PARSER = new AbstractParser<ERC20ToDenom>() {
        @Override
        public ERC20ToDenom parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ERC20ToDenom(input, extensionRegistry);
        }
    };

    static {
        DEFAULT_INSTANCE = new ERC20ToDenom();
    }

    private volatile Object erc20_;

    private volatile Object denom_;
    private byte memoizedIsInitialized = -1;

    private ERC20ToDenom(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private ERC20ToDenom() {
        erc20_ = "";
        denom_ = "";
    }

    private ERC20ToDenom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistry);
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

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

                        this.erc20_ = s;

                        break;
                    }

                    case 18: {
                        String s = input.readStringRequireUtf8();

                        this.denom_ = s;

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
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return Types.internal_static_fx_gravity_v1_ERC20ToDenom_descriptor;
    }

    public static ERC20ToDenom getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ERC20ToDenom> parser() {
        return PARSER;
    }

    public static ERC20ToDenom parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ERC20ToDenom parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ERC20ToDenom parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ERC20ToDenom parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ERC20ToDenom parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ERC20ToDenom parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ERC20ToDenom parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ERC20ToDenom parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ERC20ToDenom parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static ERC20ToDenom parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ERC20ToDenom parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ERC20ToDenom parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ERC20ToDenom prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public ERC20ToDenom getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Types.internal_static_fx_gravity_v1_ERC20ToDenom_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ERC20ToDenom.class, Builder.class);
    }

    @Override
    public Parser<ERC20ToDenom> getParserForType() {
        return PARSER;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;

        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        this.memoizedIsInitialized = 1;

        return true;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected Builder
    newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    protected Object
    newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new ERC20ToDenom();
    }

    @Override
    public Builder toBuilder() {
        Builder builder = this == DEFAULT_INSTANCE ? new Builder() : new Builder()
                .mergeFrom(this);
        return builder;
    }

    @Override
    public String getErc20() {
        Object ref = this.erc20_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.erc20_ = s;
        return s;
    }

    @Override
    public ByteString
    getErc20Bytes() {
        Object ref = this.erc20_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            this.erc20_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public String getDenom() {
        Object ref = this.denom_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.denom_ = s;
        return s;
    }

    @Override
    public ByteString
    getDenomBytes() {
        Object ref = this.denom_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            this.denom_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // fields that are initialized to their default value don't get serialized over the wire

        if (!getErc20Bytes().isEmpty()) {
            GeneratedMessageV3
                    .writeString(
                            output,
                            1,
                            this.erc20_);
        }
        if (!getDenomBytes().isEmpty()) {
            GeneratedMessageV3
                    .writeString(
                            output,
                            2,
                            this.denom_);
        }

        this.unknownFields.writeTo(output);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof ERC20ToDenom)) {
            return super.equals(obj);
        }

        ERC20ToDenom other = (ERC20ToDenom) obj;

        if (!getErc20().equals(other.getErc20())) {
            return false;
        }

        if (!getDenom().equals(other.getDenom())) {
            return false;
        }

        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }

        return true;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;

        if (!getErc20Bytes().isEmpty()) {
            size += GeneratedMessageV3
                    .computeStringSize(1, erc20_);
        }
        if (!getDenomBytes().isEmpty()) {
            size += GeneratedMessageV3
                    .computeStringSize(2, denom_);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }

        int hash = 41;

        hash = (19) * hash + getDescriptor().hashCode();

        hash = (37) * hash + ERC20_FIELD_NUMBER;
        hash = (53) * hash + getErc20().hashCode();
        hash = (37) * hash + DENOM_FIELD_NUMBER;
        hash = (53) * hash + getDenom().hashCode();
        hash = (29) * hash + this.unknownFields.hashCode();

        return this.memoizedHashCode = hash;
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:fx.gravity.v1.ERC20ToDenom)
            ERC20ToDenomOrBuilder {
    private Object erc20_ = "";

    private Object denom_ = "";

    // Construct using fx.gravity.v1.Types.ERC20ToDenom.newBuilder()
    private Builder() {
        maybeForceBuilderInitialization();
    }

    private Builder(
            GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return Types.internal_static_fx_gravity_v1_ERC20ToDenom_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Types.internal_static_fx_gravity_v1_ERC20ToDenom_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ERC20ToDenom.class, Builder.class);
    }

    private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
    }

    @Override
    public Descriptors.Descriptor
    getDescriptorForType() {
        return Types.internal_static_fx_gravity_v1_ERC20ToDenom_descriptor;
    }

    @Override
    public ERC20ToDenom getDefaultInstanceForType() {
        return ERC20ToDenom.getDefaultInstance();
    }

    @Override
    public ERC20ToDenom build() {
        ERC20ToDenom result = this.buildPartial();

        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }

        return result;
    }

    @Override
    public ERC20ToDenom buildPartial() {
        ERC20ToDenom result = new ERC20ToDenom(this);

        result.erc20_ = erc20_;
        result.denom_ = denom_;
        this.onBuilt();

        return result;
    }

    @Override
    public Builder clear() {
        super.clear();
        erc20_ = "";
        denom_ = "";
        return this;
    }

    @Override
    public Builder clone() {
        return super.clone();
    }

    @Override
    public Builder setField(
            Descriptors.FieldDescriptor field,
            Object value) {
        return super.setField(field, value);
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

    @Override
    public Builder setRepeatedField(
            Descriptors.FieldDescriptor field,
            int index,
            Object value) {
        return super.setRepeatedField(
                field, index, value);
    }

    @Override
    public Builder addRepeatedField(
            Descriptors.FieldDescriptor field,
            Object value) {
        return super.addRepeatedField(field, value);
    }

    @Override
    public Builder mergeFrom(Message other) {
        if (other instanceof ERC20ToDenom) {
            return mergeFrom((ERC20ToDenom) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public Builder mergeFrom(ERC20ToDenom other) {
        if (other == ERC20ToDenom.getDefaultInstance()) return this;
        if (!other.getErc20().isEmpty()) {
            this.erc20_ = other.erc20_;
            onChanged();
        }
        if (!other.getDenom().isEmpty()) {
            this.denom_ = other.denom_;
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
    public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        ERC20ToDenom parsedMessage = null;
        try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ERC20ToDenom) e.getUnfinishedMessage();
            throw e.unwrapIOException();
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public String getErc20() {
        Object ref = this.erc20_;
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.erc20_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    /**
     * <code>string erc20 = 1;</code>
     *
     * @return The bytes for erc20.
     */
    @Override
    public ByteString
    getErc20Bytes() {
        Object ref = this.erc20_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            erc20_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public Builder setErc20(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        erc20_ = value;
        onChanged();
        return this;
    }

    /**
     * <code>string erc20 = 1;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearErc20() {

        erc20_ = getDefaultInstance().getErc20();
        onChanged();
        return this;
    }

    public Builder setErc20Bytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        erc20_ = value;
        onChanged();
        return this;
    }

    @Override
    public String getDenom() {
        Object ref = this.denom_;
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.denom_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    /**
     * <code>string denom = 2;</code>
     *
     * @return The bytes for denom.
     */
    @Override
    public ByteString
    getDenomBytes() {
        Object ref = this.denom_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            denom_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public Builder setDenom(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        denom_ = value;
        onChanged();
        return this;
    }

    /**
     * <code>string denom = 2;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearDenom() {

        denom_ = getDefaultInstance().getDenom();
        onChanged();
        return this;
    }

    public Builder setDenomBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        denom_ = value;
        onChanged();
        return this;
    }

    @Override
    public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }
}
    }
}
