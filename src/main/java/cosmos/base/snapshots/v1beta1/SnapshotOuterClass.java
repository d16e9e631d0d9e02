package cosmos.base.snapshots.v1beta1;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SnapshotOuterClass {
  private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(new String[] { "\n,cosmos/base/snapshots/v1beta1/snapshot.proto\u0012\u001dcosmos.base.snapshots.v1beta1\u001a\u0014gogoproto/gogo.proto\"\u0089\u0001\n\bSnapshot\u0012\u000e\n\u0006height\u0018\u0001 \u0001(\u0004\u0012\u000e\n\u0006format\u0018\u0002 \u0001(\r\u0012\u000e\n\u0006chunks\u0018\u0003 \u0001(\r\u0012\f\n\u0004hash\u0018\u0004 \u0001(\f\u0012?\n\bmetadata\u0018\u0005 \u0001(\u000b2'.cosmos.base.snapshots.v1beta1.MetadataB\u0004\u00c8\u00de\u001f\0\" \n\bMetadata\u0012\u0014\n\fchunk_hashes\u0018\u0001 \u0003(\fB.Z,github.com/cosmos/cosmos-sdk/snapshots/typesb\u0006proto3" },
          new Descriptors.FileDescriptor[] { GoGoProtos.getDescriptor() });

  private static final Descriptors.Descriptor internal_static_cosmos_base_snapshots_v1beta1_Snapshot_descriptor = getDescriptor()
      .getMessageTypes().get(0);

  private static final GeneratedMessageV3.FieldAccessorTable internal_static_cosmos_base_snapshots_v1beta1_Snapshot_fieldAccessorTable;

  private static final Descriptors.Descriptor internal_static_cosmos_base_snapshots_v1beta1_Metadata_descriptor = getDescriptor()
      .getMessageTypes().get(1);

  private static final GeneratedMessageV3.FieldAccessorTable internal_static_cosmos_base_snapshots_v1beta1_Metadata_fieldAccessorTable;

  static {
    internal_static_cosmos_base_snapshots_v1beta1_Snapshot_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_cosmos_base_snapshots_v1beta1_Snapshot_descriptor,
        new String[] { "Height", "Format", "Chunks", "Hash", "Metadata" });
    internal_static_cosmos_base_snapshots_v1beta1_Metadata_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_cosmos_base_snapshots_v1beta1_Metadata_descriptor,
        new String[] { "ChunkHashes" });
    ExtensionRegistry extensionRegistry = ExtensionRegistry.newInstance();
    extensionRegistry.add(GoGoProtos.nullable);
    Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, extensionRegistry);
    GoGoProtos.getDescriptor();
  }

  private SnapshotOuterClass() {}

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite)registry);
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  public static interface SnapshotOrBuilder extends MessageOrBuilder {
    long getHeight();

    int getFormat();

    int getChunks();

    ByteString getHash();

    boolean hasMetadata();

    SnapshotOuterClass.Metadata getMetadata();

    SnapshotOuterClass.MetadataOrBuilder getMetadataOrBuilder();
  }

  public static final class Snapshot extends GeneratedMessageV3 implements SnapshotOrBuilder {
    private static final long serialVersionUID = 0L;

    public static final int HEIGHT_FIELD_NUMBER = 1;

    public static final int FORMAT_FIELD_NUMBER = 2;

    public static final int CHUNKS_FIELD_NUMBER = 3;

    public static final int HASH_FIELD_NUMBER = 4;

    public static final int METADATA_FIELD_NUMBER = 5;

    private long height_;

    private int format_;

    private int chunks_;

    private ByteString hash_;

    private SnapshotOuterClass.Metadata metadata_;

    private byte memoizedIsInitialized = -1;

    private Snapshot(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private Snapshot() {
      this.hash_ = ByteString.EMPTY;
    }

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Snapshot();
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private Snapshot(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      Objects.requireNonNull(extensionRegistry);
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          SnapshotOuterClass.Metadata.Builder subBuilder = null;
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              continue;
            case 8:
              this.height_ = input.readUInt64();
              continue;
            case 16:
              this.format_ = input.readUInt32();
              continue;
            case 24:
              this.chunks_ = input.readUInt32();
              continue;
            case 34:
              this.hash_ = input.readBytes();
              continue;
            case 42:
              if (this.metadata_ != null)
                subBuilder = this.metadata_.toBuilder();
              this
                .metadata_ = (SnapshotOuterClass.Metadata)input.readMessage(SnapshotOuterClass.Metadata.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(this.metadata_);
                this.metadata_ = subBuilder.buildPartial();
              }
              continue;
          }
          if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
            continue;
          done = true;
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
      return SnapshotOuterClass.internal_static_cosmos_base_snapshots_v1beta1_Snapshot_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return SnapshotOuterClass.internal_static_cosmos_base_snapshots_v1beta1_Snapshot_fieldAccessorTable
        .ensureFieldAccessorsInitialized(SnapshotOuterClass.Snapshot.class, SnapshotOuterClass.Snapshot.Builder.class);
    }

    public long getHeight() {
      return this.height_;
    }

    public int getFormat() {
      return this.format_;
    }

    public int getChunks() {
      return this.chunks_;
    }

    public ByteString getHash() {
      return this.hash_;
    }

    public boolean hasMetadata() {
      return (this.metadata_ != null);
    }

    public SnapshotOuterClass.Metadata getMetadata() {
      return (this.metadata_ == null) ? SnapshotOuterClass.Metadata.getDefaultInstance() : this.metadata_;
    }

    public SnapshotOuterClass.MetadataOrBuilder getMetadataOrBuilder() {
      return getMetadata();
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
      if (this.height_ != 0L)
        output.writeUInt64(1, this.height_);
      if (this.format_ != 0)
        output.writeUInt32(2, this.format_);
      if (this.chunks_ != 0)
        output.writeUInt32(3, this.chunks_);
      if (!this.hash_.isEmpty())
        output.writeBytes(4, this.hash_);
      if (this.metadata_ != null)
        output.writeMessage(5, getMetadata());
      this.unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1)
        return size;
      size = 0;
      if (this.height_ != 0L)
        size += 
          CodedOutputStream.computeUInt64Size(1, this.height_);
      if (this.format_ != 0)
        size += 
          CodedOutputStream.computeUInt32Size(2, this.format_);
      if (this.chunks_ != 0)
        size += 
          CodedOutputStream.computeUInt32Size(3, this.chunks_);
      if (!this.hash_.isEmpty())
        size += 
          CodedOutputStream.computeBytesSize(4, this.hash_);
      if (this.metadata_ != null)
        size += 
          CodedOutputStream.computeMessageSize(5, getMetadata());
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    public boolean equals(Object obj) {
      if (obj == this)
        return true;
      if (!(obj instanceof Snapshot))
        return super.equals(obj);
      SnapshotOuterClass.Snapshot other = (SnapshotOuterClass.Snapshot)obj;
      if (getHeight() != other
        .getHeight())
        return false;
      if (getFormat() != other
        .getFormat())
        return false;
      if (getChunks() != other.getChunks())
        return false;
      if (!getHash().equals(other.getHash()))
        return false;
      if (hasMetadata() != other.hasMetadata())
        return false;
      if (hasMetadata() && 
        !getMetadata().equals(other.getMetadata()))
        return false;
      if (!this.unknownFields.equals(other.unknownFields))
        return false;
      return true;
    }

    public int hashCode() {
      if (this.memoizedHashCode != 0)
        return this.memoizedHashCode;
      int hash = 41;
      hash = 19 * hash + getDescriptor().hashCode();
      hash = 37 * hash + 1;
      hash = 53 * hash + Internal.hashLong(
          getHeight());
      hash = 37 * hash + 2;
      hash = 53 * hash + getFormat();
      hash = 37 * hash + 3;
      hash = 53 * hash + getChunks();
      hash = 37 * hash + 4;
      hash = 53 * hash + getHash().hashCode();
      if (hasMetadata()) {
        hash = 37 * hash + 5;
        hash = 53 * hash + getMetadata().hashCode();
      } 
      hash = 29 * hash + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    public static SnapshotOuterClass.Snapshot parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (SnapshotOuterClass.Snapshot)PARSER.parseFrom(data);
    }

    public static SnapshotOuterClass.Snapshot parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SnapshotOuterClass.Snapshot)PARSER.parseFrom(data, extensionRegistry);
    }

    public static SnapshotOuterClass.Snapshot parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (SnapshotOuterClass.Snapshot)PARSER.parseFrom(data);
    }

    public static SnapshotOuterClass.Snapshot parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SnapshotOuterClass.Snapshot)PARSER.parseFrom(data, extensionRegistry);
    }

    public static SnapshotOuterClass.Snapshot parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (SnapshotOuterClass.Snapshot)PARSER.parseFrom(data);
    }

    public static SnapshotOuterClass.Snapshot parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SnapshotOuterClass.Snapshot)PARSER.parseFrom(data, extensionRegistry);
    }

    public static SnapshotOuterClass.Snapshot parseFrom(InputStream input) throws IOException {
      return (SnapshotOuterClass.Snapshot)
        GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SnapshotOuterClass.Snapshot parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (SnapshotOuterClass.Snapshot)
        GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static SnapshotOuterClass.Snapshot parseDelimitedFrom(InputStream input) throws IOException {
      return (SnapshotOuterClass.Snapshot)
        GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static SnapshotOuterClass.Snapshot parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (SnapshotOuterClass.Snapshot)
        GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static SnapshotOuterClass.Snapshot parseFrom(CodedInputStream input) throws IOException {
      return (SnapshotOuterClass.Snapshot)
        GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SnapshotOuterClass.Snapshot parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (SnapshotOuterClass.Snapshot)
        GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }

    public static SnapshotOuterClass.Snapshot getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<Snapshot> parser() {
      return PARSER;
    }

    public Parser<Snapshot> getParserForType() {
      return PARSER;
    }

    public SnapshotOuterClass.Snapshot getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    private static final SnapshotOuterClass.Snapshot DEFAULT_INSTANCE = new SnapshotOuterClass.Snapshot();

    private static final Parser<Snapshot> PARSER = (Parser<Snapshot>)new AbstractParser<Snapshot>() {
        public SnapshotOuterClass.Snapshot parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new SnapshotOuterClass.Snapshot(input, extensionRegistry);
        }
      };

    public Builder toBuilder() {
      return (this == DEFAULT_INSTANCE) ? 
        new Builder() : 
        (new Builder()).mergeFrom(this);
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(SnapshotOuterClass.Snapshot prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SnapshotOuterClass.SnapshotOrBuilder {
      private long height_;

      private int format_;

      private int chunks_;

      private ByteString hash_;

      private SnapshotOuterClass.Metadata metadata_;

      private SingleFieldBuilderV3<SnapshotOuterClass.Metadata, SnapshotOuterClass.Metadata.Builder, SnapshotOuterClass.MetadataOrBuilder> metadataBuilder_;

      public static final Descriptors.Descriptor getDescriptor() {
        return SnapshotOuterClass.internal_static_cosmos_base_snapshots_v1beta1_Snapshot_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return SnapshotOuterClass.internal_static_cosmos_base_snapshots_v1beta1_Snapshot_fieldAccessorTable
          .ensureFieldAccessorsInitialized(SnapshotOuterClass.Snapshot.class, SnapshotOuterClass.Snapshot.Builder.class);
      }

      private Builder() {
        this.hash_ = ByteString.EMPTY;
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.hash_ = ByteString.EMPTY;
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (SnapshotOuterClass.Snapshot.alwaysUseFieldBuilders);
      }

      public Builder clear() {
        super.clear();
        this.height_ = 0L;
        this.format_ = 0;
        this.chunks_ = 0;
        this.hash_ = ByteString.EMPTY;
        if (this.metadataBuilder_ == null) {
          this.metadata_ = null;
        } else {
          this.metadata_ = null;
          this.metadataBuilder_ = null;
        } 
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return SnapshotOuterClass.internal_static_cosmos_base_snapshots_v1beta1_Snapshot_descriptor;
      }

      public SnapshotOuterClass.Snapshot getDefaultInstanceForType() {
        return SnapshotOuterClass.Snapshot.getDefaultInstance();
      }

      public SnapshotOuterClass.Snapshot build() {
        SnapshotOuterClass.Snapshot result = buildPartial();
        if (!result.isInitialized())
          throw AbstractMessage.Builder.newUninitializedMessageException(result); 
        return result;
      }

      public SnapshotOuterClass.Snapshot buildPartial() {
        SnapshotOuterClass.Snapshot result = new SnapshotOuterClass.Snapshot(this);
        result.height_ = this.height_;
        result.format_ = this.format_;
        result.chunks_ = this.chunks_;
        result.hash_ = this.hash_;
        if (this.metadataBuilder_ == null) {
          result.metadata_ = this.metadata_;
        } else {
          result.metadata_ = this.metadataBuilder_.build();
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
        if (other instanceof SnapshotOuterClass.Snapshot)
          return mergeFrom((SnapshotOuterClass.Snapshot)other); 
        super.mergeFrom(other);
        return this;
      }

      public Builder mergeFrom(SnapshotOuterClass.Snapshot other) {
        if (other == SnapshotOuterClass.Snapshot.getDefaultInstance())
          return this; 
        if (other.getHeight() != 0L)
          setHeight(other.getHeight()); 
        if (other.getFormat() != 0)
          setFormat(other.getFormat()); 
        if (other.getChunks() != 0)
          setChunks(other.getChunks()); 
        if (other.getHash() != ByteString.EMPTY)
          setHash(other.getHash()); 
        if (other.hasMetadata())
          mergeMetadata(other.getMetadata()); 
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        SnapshotOuterClass.Snapshot parsedMessage = null;
        try {
          parsedMessage = (SnapshotOuterClass.Snapshot)SnapshotOuterClass.Snapshot.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (SnapshotOuterClass.Snapshot)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage); 
        } 
        return this;
      }

      public long getHeight() {
        return this.height_;
      }

      public Builder setHeight(long value) {
        this.height_ = value;
        onChanged();
        return this;
      }

      public Builder clearHeight() {
        this.height_ = 0L;
        onChanged();
        return this;
      }

      public int getFormat() {
        return this.format_;
      }

      public Builder setFormat(int value) {
        this.format_ = value;
        onChanged();
        return this;
      }

      public Builder clearFormat() {
        this.format_ = 0;
        onChanged();
        return this;
      }

      public int getChunks() {
        return this.chunks_;
      }

      public Builder setChunks(int value) {
        this.chunks_ = value;
        onChanged();
        return this;
      }

      public Builder clearChunks() {
        this.chunks_ = 0;
        onChanged();
        return this;
      }

      public ByteString getHash() {
        return this.hash_;
      }

      public Builder setHash(ByteString value) {
        Objects.requireNonNull(value);
        this.hash_ = value;
        onChanged();
        return this;
      }

      public Builder clearHash() {
        this.hash_ = SnapshotOuterClass.Snapshot.getDefaultInstance().getHash();
        onChanged();
        return this;
      }

      public boolean hasMetadata() {
        return (this.metadataBuilder_ != null || this.metadata_ != null);
      }

      public SnapshotOuterClass.Metadata getMetadata() {
        if (this.metadataBuilder_ == null)
          return (this.metadata_ == null) ? 
            SnapshotOuterClass.Metadata.getDefaultInstance() : this.metadata_; 
        return (SnapshotOuterClass.Metadata)this.metadataBuilder_.getMessage();
      }

      public Builder setMetadata(SnapshotOuterClass.Metadata value) {
        if (this.metadataBuilder_ == null) {
          Objects.requireNonNull(value);
          this.metadata_ = value;
          onChanged();
        } else {
          this.metadataBuilder_.setMessage(value);
        } 
        return this;
      }

      public Builder setMetadata(SnapshotOuterClass.Metadata.Builder builderForValue) {
        if (this.metadataBuilder_ == null) {
          this.metadata_ = builderForValue.build();
          onChanged();
        } else {
          this.metadataBuilder_.setMessage(builderForValue.build());
        } 
        return this;
      }

      public Builder mergeMetadata(SnapshotOuterClass.Metadata value) {
        if (this.metadataBuilder_ == null) {
          if (this.metadata_ != null) {
            this
              .metadata_ = SnapshotOuterClass.Metadata.newBuilder(this.metadata_).mergeFrom(value).buildPartial();
          } else {
            this.metadata_ = value;
          } 
          onChanged();
        } else {
          this.metadataBuilder_.mergeFrom(value);
        } 
        return this;
      }

      public Builder clearMetadata() {
        if (this.metadataBuilder_ == null) {
          this.metadata_ = null;
          onChanged();
        } else {
          this.metadata_ = null;
          this.metadataBuilder_ = null;
        } 
        return this;
      }

      public SnapshotOuterClass.Metadata.Builder getMetadataBuilder() {
        onChanged();
        return (SnapshotOuterClass.Metadata.Builder)getMetadataFieldBuilder().getBuilder();
      }

      public SnapshotOuterClass.MetadataOrBuilder getMetadataOrBuilder() {
        if (this.metadataBuilder_ != null)
          return (SnapshotOuterClass.MetadataOrBuilder)this.metadataBuilder_.getMessageOrBuilder(); 
        return (this.metadata_ == null) ? 
          SnapshotOuterClass.Metadata.getDefaultInstance() : this.metadata_;
      }

      private SingleFieldBuilderV3<SnapshotOuterClass.Metadata, SnapshotOuterClass.Metadata.Builder, SnapshotOuterClass.MetadataOrBuilder> getMetadataFieldBuilder() {
        if (this.metadataBuilder_ == null) {
          this
            .metadataBuilder_ = new SingleFieldBuilderV3<>(getMetadata(), getParentForChildren(), isClean());
          this.metadata_ = null;
        } 
        return this.metadataBuilder_;
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.mergeUnknownFields(unknownFields);
      }
    }
  }

  public static interface MetadataOrBuilder extends MessageOrBuilder {
    List<ByteString> getChunkHashesList();

    int getChunkHashesCount();

    ByteString getChunkHashes(int index);
  }

  public static final class Metadata extends GeneratedMessageV3 implements MetadataOrBuilder {
    private static final long serialVersionUID = 0L;

    public static final int CHUNK_HASHES_FIELD_NUMBER = 1;

    private List<ByteString> chunkHashes_;

    private byte memoizedIsInitialized = -1;

    private Metadata(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private Metadata() {
      this.chunkHashes_ = Collections.emptyList();
    }

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Metadata();
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private Metadata(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
              continue;
            case 10:
              if ((mutable_bitField0_ & 0x1) == 0) {
                this.chunkHashes_ = new ArrayList<>();
                mutable_bitField0_ |= 0x1;
              } 
              this.chunkHashes_.add(input.readBytes());
              continue;
          }
          if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
            continue;
          done = true;
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw (new InvalidProtocolBufferException(e))
          .setUnfinishedMessage(this);
      } finally {
        if ((mutable_bitField0_ & 0x1) != 0)
          this.chunkHashes_ = Collections.unmodifiableList(this.chunkHashes_); 
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      } 
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return SnapshotOuterClass.internal_static_cosmos_base_snapshots_v1beta1_Metadata_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return SnapshotOuterClass.internal_static_cosmos_base_snapshots_v1beta1_Metadata_fieldAccessorTable
        .ensureFieldAccessorsInitialized(SnapshotOuterClass.Metadata.class, SnapshotOuterClass.Metadata.Builder.class);
    }

    public List<ByteString> getChunkHashesList() {
      return this.chunkHashes_;
    }

    public int getChunkHashesCount() {
      return this.chunkHashes_.size();
    }

    public ByteString getChunkHashes(int index) {
      return this.chunkHashes_.get(index);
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
      for (int i = 0; i < this.chunkHashes_.size(); i++)
        output.writeBytes(1, this.chunkHashes_.get(i)); 
      this.unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1)
        return size;
      size = 0;
      int dataSize = 0;
      for (int j = 0; j < this.chunkHashes_.size(); j++)
        dataSize += 
          CodedOutputStream.computeBytesSizeNoTag(this.chunkHashes_.get(j)); 
      size += dataSize;
      size += 1 * getChunkHashesList().size();
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    public boolean equals(Object obj) {
      if (obj == this)
        return true;
      if (!(obj instanceof Metadata))
        return super.equals(obj);
      SnapshotOuterClass.Metadata other = (SnapshotOuterClass.Metadata)obj;
      if (!getChunkHashesList().equals(other
          .getChunkHashesList()))
        return false; 
      if (!this.unknownFields.equals(other.unknownFields))
        return false;
      return true;
    }

    public int hashCode() {
      if (this.memoizedHashCode != 0)
        return this.memoizedHashCode; 
      int hash = 41;
      hash = 19 * hash + getDescriptor().hashCode();
      if (getChunkHashesCount() > 0) {
        hash = 37 * hash + 1;
        hash = 53 * hash + getChunkHashesList().hashCode();
      } 
      hash = 29 * hash + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    public static SnapshotOuterClass.Metadata parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (SnapshotOuterClass.Metadata)PARSER.parseFrom(data);
    }

    public static SnapshotOuterClass.Metadata parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SnapshotOuterClass.Metadata)PARSER.parseFrom(data, extensionRegistry);
    }

    public static SnapshotOuterClass.Metadata parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (SnapshotOuterClass.Metadata)PARSER.parseFrom(data);
    }

    public static SnapshotOuterClass.Metadata parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SnapshotOuterClass.Metadata)PARSER.parseFrom(data, extensionRegistry);
    }

    public static SnapshotOuterClass.Metadata parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (SnapshotOuterClass.Metadata)PARSER.parseFrom(data);
    }

    public static SnapshotOuterClass.Metadata parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SnapshotOuterClass.Metadata)PARSER.parseFrom(data, extensionRegistry);
    }

    public static SnapshotOuterClass.Metadata parseFrom(InputStream input) throws IOException {
      return (SnapshotOuterClass.Metadata)
        GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SnapshotOuterClass.Metadata parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (SnapshotOuterClass.Metadata)
        GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static SnapshotOuterClass.Metadata parseDelimitedFrom(InputStream input) throws IOException {
      return (SnapshotOuterClass.Metadata)
        GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static SnapshotOuterClass.Metadata parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (SnapshotOuterClass.Metadata)
        GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static SnapshotOuterClass.Metadata parseFrom(CodedInputStream input) throws IOException {
      return (SnapshotOuterClass.Metadata)
        GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SnapshotOuterClass.Metadata parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (SnapshotOuterClass.Metadata)
        GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }

    public static SnapshotOuterClass.Metadata getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<Metadata> parser() {
      return PARSER;
    }

    public Parser<Metadata> getParserForType() {
      return PARSER;
    }

    public SnapshotOuterClass.Metadata getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    private static final SnapshotOuterClass.Metadata DEFAULT_INSTANCE = new SnapshotOuterClass.Metadata();

    private static final Parser<Metadata> PARSER = (Parser<Metadata>)new AbstractParser<Metadata>() {
        public SnapshotOuterClass.Metadata parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new SnapshotOuterClass.Metadata(input, extensionRegistry);
        }
      };

    public Builder toBuilder() {
      return (this == DEFAULT_INSTANCE) ? 
        new Builder() : 
        (new Builder()).mergeFrom(this);
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(SnapshotOuterClass.Metadata prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SnapshotOuterClass.MetadataOrBuilder {
      private int bitField0_;

      private List<ByteString> chunkHashes_;

      public static final Descriptors.Descriptor getDescriptor() {
        return SnapshotOuterClass.internal_static_cosmos_base_snapshots_v1beta1_Metadata_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return SnapshotOuterClass.internal_static_cosmos_base_snapshots_v1beta1_Metadata_fieldAccessorTable
          .ensureFieldAccessorsInitialized(SnapshotOuterClass.Metadata.class, SnapshotOuterClass.Metadata.Builder.class);
      }

      private Builder() {
        this.chunkHashes_ = Collections.emptyList();
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.chunkHashes_ = Collections.emptyList();
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (SnapshotOuterClass.Metadata.alwaysUseFieldBuilders);
      }

      public Builder clear() {
        super.clear();
        this.chunkHashes_ = Collections.emptyList();
        this.bitField0_ &= 0xFFFFFFFE;
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return SnapshotOuterClass.internal_static_cosmos_base_snapshots_v1beta1_Metadata_descriptor;
      }

      public SnapshotOuterClass.Metadata getDefaultInstanceForType() {
        return SnapshotOuterClass.Metadata.getDefaultInstance();
      }

      public SnapshotOuterClass.Metadata build() {
        SnapshotOuterClass.Metadata result = buildPartial();
        if (!result.isInitialized())
          throw AbstractMessage.Builder.newUninitializedMessageException(result); 
        return result;
      }

      public SnapshotOuterClass.Metadata buildPartial() {
        SnapshotOuterClass.Metadata result = new SnapshotOuterClass.Metadata(this);
        if ((this.bitField0_ & 0x1) != 0) {
          this.chunkHashes_ = Collections.unmodifiableList(this.chunkHashes_);
          this.bitField0_ &= 0xFFFFFFFE;
        } 
        result.chunkHashes_ = this.chunkHashes_;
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
        if (other instanceof SnapshotOuterClass.Metadata)
          return mergeFrom((SnapshotOuterClass.Metadata)other); 
        super.mergeFrom(other);
        return this;
      }

      public Builder mergeFrom(SnapshotOuterClass.Metadata other) {
        if (other == SnapshotOuterClass.Metadata.getDefaultInstance())
          return this; 
        if (!other.chunkHashes_.isEmpty()) {
          if (this.chunkHashes_.isEmpty()) {
            this.chunkHashes_ = other.chunkHashes_;
            this.bitField0_ &= 0xFFFFFFFE;
          } else {
            ensureChunkHashesIsMutable();
            this.chunkHashes_.addAll(other.chunkHashes_);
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
        SnapshotOuterClass.Metadata parsedMessage = null;
        try {
          parsedMessage = (SnapshotOuterClass.Metadata)SnapshotOuterClass.Metadata.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (SnapshotOuterClass.Metadata)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage); 
        } 
        return this;
      }

      private void ensureChunkHashesIsMutable() {
        if ((this.bitField0_ & 0x1) == 0) {
          this.chunkHashes_ = new ArrayList<>(this.chunkHashes_);
          this.bitField0_ |= 0x1;
        } 
      }

      public List<ByteString> getChunkHashesList() {
        return ((this.bitField0_ & 0x1) != 0) ? 
          Collections.<ByteString>unmodifiableList(this.chunkHashes_) : 
          this.chunkHashes_;
      }

      public int getChunkHashesCount() {
        return this.chunkHashes_.size();
      }

      public ByteString getChunkHashes(int index) {
        return this.chunkHashes_.get(index);
      }

      public Builder setChunkHashes(int index, ByteString value) {
        Objects.requireNonNull(value);
        ensureChunkHashesIsMutable();
        this.chunkHashes_.set(index, value);
        onChanged();
        return this;
      }

      public Builder addChunkHashes(ByteString value) {
        Objects.requireNonNull(value);
        ensureChunkHashesIsMutable();
        this.chunkHashes_.add(value);
        onChanged();
        return this;
      }

      public Builder addAllChunkHashes(Iterable<? extends ByteString> values) {
        ensureChunkHashesIsMutable();
        AbstractMessageLite.Builder.addAll(values, this.chunkHashes_);
        onChanged();
        return this;
      }

      public Builder clearChunkHashes() {
        this.chunkHashes_ = Collections.emptyList();
        this.bitField0_ &= 0xFFFFFFFE;
        onChanged();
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
}
