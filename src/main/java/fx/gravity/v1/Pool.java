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
import com.google.protobuf.GoGoProtos;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Pool {
    private Pool() {
    }

    static {
        String[] descriptorData = new String[]{"\n\u001dfxchain/gravity/v1/pool.proto\u0012\rfx.gravity.v1\u001a\u0014gogoproto/gogo.proto\"\u0014\n\u0005IDSet\u0012\u000b\n\u0003ids\u0018\u0001 \u0003(\u0004\"z\n\tBatchFees\u0012\u0016\n\u000etoken_contract\u0018\u0001 \u0001(\t\u0012B\n\ntotal_fees\u0018\u0002 \u0001(\tB.\u00da\u00de\u001f&github.com/cosmos/cosmos-sdk/types.Int\u00c8\u00de\u001f\u0000\u0012\u0011\n\ttotal_txs\u0018\u0003 \u0001(\u0004B.Z,github.com/functionx/fx-core/x/gravity/typesb\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{GoGoProtos.getDescriptor()});
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    private static Descriptors.FileDescriptor descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static final Descriptors.Descriptor internal_static_fx_gravity_v1_IDSet_descriptor = getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_fx_gravity_v1_IDSet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_fx_gravity_v1_IDSet_descriptor, new String[]{"Ids",});
    private static final Descriptors.Descriptor internal_static_fx_gravity_v1_BatchFees_descriptor = getDescriptor().getMessageTypes().get(1);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_fx_gravity_v1_BatchFees_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_fx_gravity_v1_BatchFees_descriptor, new String[]{"TokenContract", "TotalFees", "TotalTxs",});

    static {
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(GoGoProtos.customtype);
        registry.add(GoGoProtos.nullable);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        GoGoProtos.getDescriptor();
    }

    public static final class IDSet extends GeneratedMessageV3 implements IDSetOrBuilder {
        private static final long serialVersionUID = 0L;

        private IDSet(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private IDSet() {
            ids_ = GeneratedMessageV3.emptyLongList();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private IDSet(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            if ((mutable_bitField0_ & 0x1) == 0) {
                                this.ids_ = GeneratedMessageV3.newLongList();
                                mutable_bitField0_ |= 0x1;
                            }
                            this.ids_.addLong(input.readUInt64());
                            break;
                        }
                        case 10: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            if ((mutable_bitField0_ & 0x1) == 0 && input.getBytesUntilLimit() > 0) {
                                this.ids_ = GeneratedMessageV3.newLongList();
                                mutable_bitField0_ |= 0x1;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                this.ids_.addLong(input.readUInt64());
                            }
                            input.popLimit(limit);
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e))
                        .setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x1) != 0) {
                    this.ids_.makeImmutable();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Pool.internal_static_fx_gravity_v1_IDSet_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Pool.internal_static_fx_gravity_v1_IDSet_fieldAccessorTable.ensureFieldAccessorsInitialized(IDSet.class, Builder.class);
        }

        public static final int IDS_FIELD_NUMBER = 1;
        private Internal.LongList ids_;

        public List<Long> getIdsList() {
            return this.ids_;
        }

        public int getIdsCount() {
            return this.ids_.size();
        }

        public long getIds(int index) {
            return this.ids_.getLong(index);
        }

        private int idsMemoizedSerializedSize = -1;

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
            getSerializedSize();
            if (getIdsList().size() > 0) {
                output.writeUInt32NoTag(10);
                output.writeUInt32NoTag(this.idsMemoizedSerializedSize);
            }
            for (int i = 0; i < this.ids_.size(); i++) {
                output.writeUInt64NoTag(this.ids_.getLong(i));
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            int dataSize = 0;
            for (int i = 0; i < this.ids_.size(); i++) {
                dataSize += CodedOutputStream.computeUInt64SizeNoTag(this.ids_.getLong(i));
            }
            size += dataSize;
            if (!getIdsList().isEmpty()) {
                size++;
                size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
            }
            this.idsMemoizedSerializedSize = dataSize;
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof IDSet)) {
                return super.equals(obj);
            }
            IDSet other = (IDSet) obj;
            if (!getIdsList().equals(other.getIdsList())) {
                return false;
            }
            return unknownFields.equals(other.unknownFields);
        }

        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 779 + getDescriptor().hashCode();
            if (getIdsCount() > 0) {
                hash = 37 * hash + 1;
                hash = 53 * hash + getIdsList().hashCode();
            }
            hash = 29 * hash + unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static IDSet parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IDSet parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IDSet parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IDSet parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IDSet parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IDSet parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IDSet parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static IDSet parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static IDSet parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static IDSet parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static IDSet parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static IDSet parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(IDSet prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new IDSet();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements IDSetOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return Pool.internal_static_fx_gravity_v1_IDSet_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Pool.internal_static_fx_gravity_v1_IDSet_fieldAccessorTable.ensureFieldAccessorsInitialized(Pool.IDSet.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (Pool.IDSet.alwaysUseFieldBuilders);
            }

            public Builder clear() {
                super.clear();
                this.ids_ = GeneratedMessageV3.emptyLongList();
                this.bitField0_ &= 0xFFFFFFFE;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Pool.internal_static_fx_gravity_v1_IDSet_descriptor;
            }

            public IDSet getDefaultInstanceForType() {
                return Pool.IDSet.getDefaultInstance();
            }

            public IDSet build() {
                IDSet result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public IDSet buildPartial() {
                IDSet result = new IDSet(this);
                if ((this.bitField0_ & 0x1) != 0) {
                    this.ids_.makeImmutable();
                    this.bitField0_ &= 0xFFFFFFFE;
                }
                result.ids_ = this.ids_;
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
                if (other instanceof IDSet) {
                    return mergeFrom((IDSet) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(IDSet other) {
                if (other == Pool.IDSet.getDefaultInstance())
                    return this;
                if (!other.ids_.isEmpty()) {
                    if (this.ids_.isEmpty()) {
                        this.ids_ = other.ids_;
                        this.bitField0_ &= 0xFFFFFFFE;
                    } else {
                        ensureIdsIsMutable();
                        this.ids_.addAll(other.ids_);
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

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                IDSet parsedMessage = null;
                try {
                    parsedMessage = (IDSet) Pool.IDSet.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (IDSet) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;
            private Internal.LongList ids_ = GeneratedMessageV3.emptyLongList();

            private void ensureIdsIsMutable() {
                if ((this.bitField0_ & 0x1) == 0) {
                    this.ids_ = GeneratedMessageV3.mutableCopy(this.ids_);
                    this.bitField0_ |= 0x1;
                }
            }

            public List<Long> getIdsList() {
                return ((this.bitField0_ & 0x1) != 0) ? Collections.<Long>unmodifiableList(this.ids_) : this.ids_;
            }

            public int getIdsCount() {
                return this.ids_.size();
            }

            public long getIds(int index) {
                return this.ids_.getLong(index);
            }

            public Builder setIds(int index, long value) {
                ensureIdsIsMutable();
                this.ids_.setLong(index, value);
                onChanged();
                return this;
            }

            public Builder addIds(long value) {
                ensureIdsIsMutable();
                this.ids_.addLong(value);
                onChanged();
                return this;
            }

            public Builder addAllIds(Iterable<? extends Long> values) {
                ensureIdsIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.ids_);
                onChanged();
                return this;
            }

            public Builder clearIds() {
                this.ids_ = GeneratedMessageV3.emptyLongList();
                this.bitField0_ &= 0xFFFFFFFE;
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

        public Parser<IDSet> getParserForType() {
            return PARSER;
        }

        public IDSet getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private static final IDSet DEFAULT_INSTANCE = new IDSet();

        public static IDSet getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<IDSet> PARSER = new AbstractParser<IDSet>() {
            public Pool.IDSet parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Pool.IDSet(input, extensionRegistry);
            }
        };

        public static Parser<IDSet> parser() {
            return PARSER;
        }
    }

    public static final class BatchFees extends GeneratedMessageV3 implements BatchFeesOrBuilder {
        private static final long serialVersionUID = 0L;

        private BatchFees(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private BatchFees() {
            this.tokenContract_ = "";
            this.totalFees_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private BatchFees(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                            this.tokenContract_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 18: {
                            this.totalFees_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 24: {
                            this.totalTxs_ = input.readUInt64();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e))
                        .setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Pool.internal_static_fx_gravity_v1_BatchFees_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Pool.internal_static_fx_gravity_v1_BatchFees_fieldAccessorTable.ensureFieldAccessorsInitialized(BatchFees.class, Builder.class);
        }

        public static final int TOKEN_CONTRACT_FIELD_NUMBER = 1;
        private volatile Object tokenContract_;

        public String getTokenContract() {
            Object ref = this.tokenContract_;
            if (ref instanceof String)
                return (String) ref;
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.tokenContract_ = s;
            return s;
        }

        public ByteString getTokenContractBytes() {
            Object ref = this.tokenContract_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.tokenContract_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public static final int TOTAL_FEES_FIELD_NUMBER = 2;
        private volatile Object totalFees_;

        public String getTotalFees() {
            Object ref = this.totalFees_;
            if (ref instanceof String)
                return (String) ref;
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.totalFees_ = s;
            return s;
        }

        public ByteString getTotalFeesBytes() {
            Object ref = this.totalFees_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.totalFees_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public static final int TOTAL_TXS_FIELD_NUMBER = 3;
        private long totalTxs_;

        public long getTotalTxs() {
            return this.totalTxs_;
        }

        private byte memoizedIsInitialized = -1;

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
            if (!getTokenContractBytes().isEmpty())
                GeneratedMessageV3.writeString(output, 1, this.tokenContract_);
            if (!getTotalFeesBytes().isEmpty())
                GeneratedMessageV3.writeString(output, 2, this.totalFees_);
            if (this.totalTxs_ != 0L)
                output.writeUInt64(3, this.totalTxs_);
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1)
                return size;
            size = 0;
            if (!getTokenContractBytes().isEmpty())
                size += GeneratedMessageV3.computeStringSize(1, this.tokenContract_);
            if (!getTotalFeesBytes().isEmpty())
                size += GeneratedMessageV3.computeStringSize(2, this.totalFees_);
            if (this.totalTxs_ != 0L)
                size += CodedOutputStream.computeUInt64Size(3, this.totalTxs_);
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof BatchFees))
                return super.equals(obj);
            BatchFees other = (BatchFees) obj;
            if (!getTokenContract().equals(other.getTokenContract()))
                return false;
            if (!getTotalFees().equals(other.getTotalFees()))
                return false;
            if (getTotalTxs() != other.getTotalTxs())
                return false;
            return this.unknownFields.equals(other.unknownFields);
        }

        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0)
                return hash;
            hash = 779 + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + getTokenContract().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + getTotalFees().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + Internal.hashLong(getTotalTxs());
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static BatchFees parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BatchFees parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BatchFees parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BatchFees parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BatchFees parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BatchFees parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BatchFees parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BatchFees parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static BatchFees parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static BatchFees parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static BatchFees parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BatchFees parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(BatchFees prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new BatchFees();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements BatchFeesOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return Pool.internal_static_fx_gravity_v1_BatchFees_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Pool.internal_static_fx_gravity_v1_BatchFees_fieldAccessorTable.ensureFieldAccessorsInitialized(Pool.BatchFees.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (Pool.BatchFees.alwaysUseFieldBuilders);
            }

            public Builder clear() {
                super.clear();
                this.tokenContract_ = "";
                this.totalFees_ = "";
                this.totalTxs_ = 0L;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Pool.internal_static_fx_gravity_v1_BatchFees_descriptor;
            }

            public BatchFees getDefaultInstanceForType() {
                return Pool.BatchFees.getDefaultInstance();
            }

            public BatchFees build() {
                BatchFees result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                return result;
            }

            public BatchFees buildPartial() {
                BatchFees result = new BatchFees(this);
                result.tokenContract_ = this.tokenContract_;
                result.totalFees_ = this.totalFees_;
                result.totalTxs_ = this.totalTxs_;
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
                if (other instanceof BatchFees)
                    return mergeFrom((BatchFees) other);
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(BatchFees other) {
                if (other == Pool.BatchFees.getDefaultInstance())
                    return this;
                if (!other.getTokenContract().isEmpty()) {
                    this.tokenContract_ = other.tokenContract_;
                    onChanged();
                }
                if (!other.getTotalFees().isEmpty()) {
                    this.totalFees_ = other.totalFees_;
                    onChanged();
                }
                if (other.getTotalTxs() != 0L)
                    setTotalTxs(other.getTotalTxs());
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                BatchFees parsedMessage = null;
                try {
                    parsedMessage = (BatchFees) Pool.BatchFees.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (BatchFees) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return this;
            }

            private Object tokenContract_ = "";

            public String getTokenContract() {
                Object ref = this.tokenContract_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.tokenContract_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getTokenContractBytes() {
                Object ref = this.tokenContract_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.tokenContract_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setTokenContract(String value) {
                Objects.requireNonNull(value);
                this.tokenContract_ = value;
                onChanged();
                return this;
            }

            public Builder clearTokenContract() {
                this.tokenContract_ = Pool.BatchFees.getDefaultInstance().getTokenContract();
                onChanged();
                return this;
            }

            public Builder setTokenContractBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.tokenContract_ = value;
                onChanged();
                return this;
            }

            private Object totalFees_ = "";

            public String getTotalFees() {
                Object ref = this.totalFees_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.totalFees_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getTotalFeesBytes() {
                Object ref = this.totalFees_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.totalFees_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setTotalFees(String value) {
                Objects.requireNonNull(value);
                this.totalFees_ = value;
                onChanged();
                return this;
            }

            public Builder clearTotalFees() {
                this.totalFees_ = Pool.BatchFees.getDefaultInstance().getTotalFees();
                onChanged();
                return this;
            }

            public Builder setTotalFeesBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.totalFees_ = value;
                onChanged();
                return this;
            }

            private long totalTxs_;

            public long getTotalTxs() {
                return this.totalTxs_;
            }

            public Builder setTotalTxs(long value) {
                this.totalTxs_ = value;
                onChanged();
                return this;
            }

            public Builder clearTotalTxs() {
                this.totalTxs_ = 0L;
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

        public Parser<BatchFees> getParserForType() {
            return PARSER;
        }

        public BatchFees getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private static final BatchFees DEFAULT_INSTANCE = new BatchFees();

        public static BatchFees getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<BatchFees> PARSER = new AbstractParser<BatchFees>() {
            public Pool.BatchFees parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Pool.BatchFees(input, extensionRegistry);
            }
        };

        public static Parser<BatchFees> parser() {
            return PARSER;
        }
    }

    public interface IDSetOrBuilder extends MessageOrBuilder {
        List<Long> getIdsList();

        int getIdsCount();

        long getIds(int index);
    }

    public interface BatchFeesOrBuilder extends MessageOrBuilder {
        String getTokenContract();

        ByteString getTokenContractBytes();

        String getTotalFees();

        ByteString getTotalFeesBytes();

        long getTotalTxs();
    }
}
