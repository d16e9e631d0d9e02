package cosmos.base.store.v1beta1;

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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CommitInfoOuterClass {
  private static Descriptors.Descriptor internal_static_cosmos_base_store_v1beta1_CommitID_descriptor;
  private static GeneratedMessageV3.FieldAccessorTable internal_static_cosmos_base_store_v1beta1_CommitID_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_cosmos_base_store_v1beta1_CommitInfo_descriptor;
  private static GeneratedMessageV3.FieldAccessorTable internal_static_cosmos_base_store_v1beta1_CommitInfo_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_cosmos_base_store_v1beta1_StoreInfo_descriptor;
  private static GeneratedMessageV3.FieldAccessorTable internal_static_cosmos_base_store_v1beta1_StoreInfo_fieldAccessorTable;
  
  private static Descriptors.FileDescriptor descriptor;
  
  static {
    String[] descriptorData = { "\n+cosmos/base/store/v1beta1/commit_info.proto\u0012\u0019cosmos.base.store.v1beta1\u001a\u0014gogoproto/gogo.proto\"^\n\nCommitInfo\u0012\u000f\n\u0007version\u0018\u0001 \u0001(\u0003\u0012?\n\u000bstore_infos\u0018\u0002 \u0003(\u000b2$.cosmos.base.store.v1beta1.StoreInfoB\u0004\u00c8\u00de\u001f\0\"W\n\tStoreInfo\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\u0012<\n\tcommit_id\u0018\u0002 \u0001(\u000b2#.cosmos.base.store.v1beta1.CommitIDB\u0004\u00c8\u00de\u001f\0\"/\n\bCommitID\u0012\u000f\n\u0007version\u0018\u0001 \u0001(\u0003\u0012\f\n\u0004hash\u0018\u0002 \u0001(\f:\u0004\u0098\u00a0\u001f\0B*Z(github.com/cosmos/cosmos-sdk/store/typesb\u0006proto3" };
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors
        .FileDescriptor[] { GoGoProtos.getDescriptor() });
    internal_static_cosmos_base_store_v1beta1_CommitInfo_descriptor = getDescriptor().getMessageTypes().get(0);
    internal_static_cosmos_base_store_v1beta1_CommitInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_cosmos_base_store_v1beta1_CommitInfo_descriptor, new String[] { "Version", "StoreInfos" });
    internal_static_cosmos_base_store_v1beta1_StoreInfo_descriptor = getDescriptor().getMessageTypes().get(1);
    internal_static_cosmos_base_store_v1beta1_StoreInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_cosmos_base_store_v1beta1_StoreInfo_descriptor, new String[] { "Name", "CommitId" });
    internal_static_cosmos_base_store_v1beta1_CommitID_descriptor = getDescriptor().getMessageTypes().get(2);
    internal_static_cosmos_base_store_v1beta1_CommitID_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_cosmos_base_store_v1beta1_CommitID_descriptor, new String[] { "Version", "Hash" });
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    registry.add(GoGoProtos.goprotoStringer);
    registry.add(GoGoProtos.nullable);
    Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
    GoGoProtos.getDescriptor();
  }
  
  private CommitInfoOuterClass() {}
  
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}
  
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite)registry);
  }
  
  public static final class CommitID extends GeneratedMessageV3 implements CommitIDOrBuilder {
    private static final long serialVersionUID = 0L;
    
    public static final int VERSION_FIELD_NUMBER = 1;
    
    public static final int HASH_FIELD_NUMBER = 2;
    
    private byte memoizedIsInitialized = -1;
    
    private CommitID() {
      this.hash_ = ByteString.EMPTY;
    }
    
    private CommitID(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    
    public static final Descriptors.Descriptor getDescriptor() {
      return CommitInfoOuterClass.internal_static_cosmos_base_store_v1beta1_CommitID_descriptor;
    }
    
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return CommitInfoOuterClass.internal_static_cosmos_base_store_v1beta1_CommitID_fieldAccessorTable.ensureFieldAccessorsInitialized(CommitID.class, Builder.class);
    }
    
    public long getVersion() {
      return this.version_;
    }
    
    public ByteString getHash() {
      return this.hash_;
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
      if (this.version_ != 0L)
        output.writeInt64(1, this.version_); 
      if (!this.hash_.isEmpty())
        output.writeBytes(2, this.hash_); 
      this.unknownFields.writeTo(output);
    }
    
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1)
        return size; 
      size = 0;
      if (this.version_ != 0L)
        size += 
          CodedOutputStream.computeInt64Size(1, this.version_); 
      if (!this.hash_.isEmpty())
        size += 
          CodedOutputStream.computeBytesSize(2, this.hash_); 
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }
    
    public boolean equals(Object obj) {
      if (obj == this)
        return true; 
      if (!(obj instanceof CommitID))
        return super.equals(obj); 
      CommitID other = (CommitID)obj;
      if (getVersion() != other
        .getVersion())
        return false; 
      if (!getHash().equals(other
          .getHash()))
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
          getVersion());
      hash = 37 * hash + 2;
      hash = 53 * hash + getHash().hashCode();
      hash = 29 * hash + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }
    
    public static CommitID parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (CommitID)PARSER.parseFrom(data);
    }
    
    public static CommitID parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CommitID)PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static CommitID parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (CommitID)PARSER.parseFrom(data);
    }
    
    public static CommitID parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CommitID)PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static CommitID parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (CommitID)PARSER.parseFrom(data);
    }
    
    public static CommitID parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CommitID)PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static CommitID parseFrom(InputStream input) throws IOException {
      return (CommitID)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    
    public static CommitID parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (CommitID)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    
    public static CommitID parseDelimitedFrom(InputStream input) throws IOException {
      return (CommitID)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    
    public static CommitID parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (CommitID)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    
    public static CommitID parseFrom(CodedInputStream input) throws IOException {
      return (CommitID)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    
    public static CommitID parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (CommitID)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    
    public Builder newBuilderForType() {
      return newBuilder();
    }
    
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    
    public static Builder newBuilder(CommitID prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    
    public Builder toBuilder() {
      return (this == DEFAULT_INSTANCE) ? 
        new Builder() : new Builder().mergeFrom(this);
    }
    
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }
    
    public static CommitID getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new CommitID();
    }
    
    public static Parser<CommitID> parser() {
      return PARSER;
    }
    
    public Parser<CommitID> getParserForType() {
      return PARSER;
    }
    
    public CommitID getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
    
    static {
      DEFAULT_INSTANCE = new CommitID();
      PARSER = new AbstractParser<CommitID>() {
          public CommitInfoOuterClass.CommitID parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new CommitInfoOuterClass.CommitID(input, extensionRegistry);
          }
        };
    }
    
    private long version_;
    
    private ByteString hash_;
    
    private CommitID(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null)
        throw new NullPointerException(); 
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              continue;
            case 8:
              this.version_ = input.readInt64();
              continue;
            case 18:
              this.hash_ = input.readBytes();
              continue;
          } 
          if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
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
    
    private static final CommitID DEFAULT_INSTANCE;
    
    private static final Parser<CommitID> PARSER;
    
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CommitInfoOuterClass.CommitIDOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return CommitInfoOuterClass.internal_static_cosmos_base_store_v1beta1_CommitID_descriptor;
      }
      
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return CommitInfoOuterClass.internal_static_cosmos_base_store_v1beta1_CommitID_fieldAccessorTable.ensureFieldAccessorsInitialized(CommitInfoOuterClass.CommitID.class, Builder.class);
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
        if (GeneratedMessageV3.alwaysUseFieldBuilders);
      }
      
      public Builder clear() {
        super.clear();
        this.version_ = 0L;
        this.hash_ = ByteString.EMPTY;
        return this;
      }
      
      public Descriptors.Descriptor getDescriptorForType() {
        return CommitInfoOuterClass.internal_static_cosmos_base_store_v1beta1_CommitID_descriptor;
      }
      
      public CommitInfoOuterClass.CommitID getDefaultInstanceForType() {
        return CommitInfoOuterClass.CommitID.getDefaultInstance();
      }
      
      public CommitInfoOuterClass.CommitID build() {
        CommitInfoOuterClass.CommitID result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException(result); 
        return result;
      }
      
      public CommitInfoOuterClass.CommitID buildPartial() {
        CommitInfoOuterClass.CommitID result = new CommitInfoOuterClass.CommitID(this);
        result.version_ = this.version_;
        result.hash_ = this.hash_;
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
        if (other instanceof CommitInfoOuterClass.CommitID)
          return mergeFrom((CommitInfoOuterClass.CommitID)other); 
        super.mergeFrom(other);
        return this;
      }
      
      public Builder mergeFrom(CommitInfoOuterClass.CommitID other) {
        if (other == CommitInfoOuterClass.CommitID.getDefaultInstance())
          return this; 
        if (other.getVersion() != 0L)
          setVersion(other.getVersion()); 
        if (other.getHash() != ByteString.EMPTY)
          setHash(other.getHash()); 
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        CommitInfoOuterClass.CommitID parsedMessage = null;
        try {
          parsedMessage = (CommitInfoOuterClass.CommitID)CommitInfoOuterClass.CommitID.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CommitInfoOuterClass.CommitID)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage); 
        } 
        return this;
      }
      
      private long version_;
      
      public long getVersion() {
        return this.version_;
      }
      
      public Builder setVersion(long value) {
        this.version_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearVersion() {
        this.version_ = 0L;
        onChanged();
        return this;
      }
      
      private ByteString hash_ = ByteString.EMPTY;
      
      public ByteString getHash() {
        return this.hash_;
      }
      
      public Builder setHash(ByteString value) {
        if (value == null)
          throw new NullPointerException(); 
        this.hash_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearHash() {
        this.hash_ = CommitInfoOuterClass.CommitID.getDefaultInstance().getHash();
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
  
  public static final class CommitInfo extends GeneratedMessageV3 implements CommitInfoOrBuilder {
    private static final long serialVersionUID = 0L;
    
    public static final int VERSION_FIELD_NUMBER = 1;
    
    public static final int STORE_INFOS_FIELD_NUMBER = 2;
    
    private byte memoizedIsInitialized = -1;
    
    private CommitInfo() {
      this.storeInfos_ = Collections.emptyList();
    }
    
    private CommitInfo(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    
    public static final Descriptors.Descriptor getDescriptor() {
      return CommitInfoOuterClass.internal_static_cosmos_base_store_v1beta1_CommitInfo_descriptor;
    }
    
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return CommitInfoOuterClass.internal_static_cosmos_base_store_v1beta1_CommitInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(CommitInfo.class, Builder.class);
    }
    
    public long getVersion() {
      return this.version_;
    }
    
    public List<CommitInfoOuterClass.StoreInfo> getStoreInfosList() {
      return this.storeInfos_;
    }
    
    public List<? extends CommitInfoOuterClass.StoreInfoOrBuilder> getStoreInfosOrBuilderList() {
      return (List)this.storeInfos_;
    }
    
    public int getStoreInfosCount() {
      return this.storeInfos_.size();
    }
    
    public CommitInfoOuterClass.StoreInfo getStoreInfos(int index) {
      return this.storeInfos_.get(index);
    }
    
    public CommitInfoOuterClass.StoreInfoOrBuilder getStoreInfosOrBuilder(int index) {
      return this.storeInfos_.get(index);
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
      if (this.version_ != 0L)
        output.writeInt64(1, this.version_); 
      for (int i = 0; i < this.storeInfos_.size(); i++)
        output.writeMessage(2, this.storeInfos_.get(i)); 
      this.unknownFields.writeTo(output);
    }
    
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1)
        return size; 
      size = 0;
      if (this.version_ != 0L)
        size += 
          CodedOutputStream.computeInt64Size(1, this.version_); 
      for (int i = 0; i < this.storeInfos_.size(); i++)
        size += 
          CodedOutputStream.computeMessageSize(2, this.storeInfos_.get(i)); 
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }
    
    public boolean equals(Object obj) {
      if (obj == this)
        return true; 
      if (!(obj instanceof CommitInfo))
        return super.equals(obj); 
      CommitInfo other = (CommitInfo)obj;
      if (getVersion() != other
        .getVersion())
        return false; 
      if (!getStoreInfosList().equals(other
          .getStoreInfosList()))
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
          getVersion());
      if (getStoreInfosCount() > 0) {
        hash = 37 * hash + 2;
        hash = 53 * hash + getStoreInfosList().hashCode();
      } 
      hash = 29 * hash + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }
    
    public static CommitInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (CommitInfo)PARSER.parseFrom(data);
    }
    
    public static CommitInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CommitInfo)PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static CommitInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (CommitInfo)PARSER.parseFrom(data);
    }
    
    public static CommitInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CommitInfo)PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static CommitInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (CommitInfo)PARSER.parseFrom(data);
    }
    
    public static CommitInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CommitInfo)PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static CommitInfo parseFrom(InputStream input) throws IOException {
      return (CommitInfo)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    
    public static CommitInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (CommitInfo)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    
    public static CommitInfo parseDelimitedFrom(InputStream input) throws IOException {
      return (CommitInfo)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    
    public static CommitInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (CommitInfo)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    
    public static CommitInfo parseFrom(CodedInputStream input) throws IOException {
      return (CommitInfo)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    
    public static CommitInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (CommitInfo)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    
    public Builder newBuilderForType() {
      return newBuilder();
    }
    
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    
    public static Builder newBuilder(CommitInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    
    public Builder toBuilder() {
      return (this == DEFAULT_INSTANCE) ? 
        new Builder() : new Builder().mergeFrom(this);
    }
    
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }
    
    public static CommitInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new CommitInfo();
    }
    
    public static Parser<CommitInfo> parser() {
      return PARSER;
    }
    
    public Parser<CommitInfo> getParserForType() {
      return PARSER;
    }
    
    public CommitInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
    
    static {
      DEFAULT_INSTANCE = new CommitInfo();
      PARSER = new AbstractParser<CommitInfo>() {
          public CommitInfoOuterClass.CommitInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new CommitInfoOuterClass.CommitInfo(input, extensionRegistry);
          }
        };
    }
    
    private long version_;
    
    private List<CommitInfoOuterClass.StoreInfo> storeInfos_;
    
    private CommitInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null)
        throw new NullPointerException(); 
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              continue;
            case 8:
              this.version_ = input.readInt64();
              continue;
            case 18:
              if ((mutable_bitField0_ & 0x1) == 0) {
                this.storeInfos_ = new ArrayList<>();
                mutable_bitField0_ |= 0x1;
              } 
              this.storeInfos_.add(input.readMessage(
                    CommitInfoOuterClass.StoreInfo.parser(), extensionRegistry));
              continue;
          } 
          if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
            done = true; 
        } 
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw (new InvalidProtocolBufferException(e))
          .setUnfinishedMessage(this);
      } finally {
        if ((mutable_bitField0_ & 0x1) != 0)
          this.storeInfos_ = Collections.unmodifiableList(this.storeInfos_); 
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      } 
    }
    
    private static final CommitInfo DEFAULT_INSTANCE;
    
    private static final Parser<CommitInfo> PARSER;
    
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CommitInfoOuterClass.CommitInfoOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return CommitInfoOuterClass.internal_static_cosmos_base_store_v1beta1_CommitInfo_descriptor;
      }
      
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return CommitInfoOuterClass.internal_static_cosmos_base_store_v1beta1_CommitInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(CommitInfoOuterClass.CommitInfo.class, Builder.class);
      }
      
      private Builder() {
        this.storeInfos_ = Collections.emptyList();
        maybeForceBuilderInitialization();
      }
      
      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.storeInfos_ = Collections.emptyList();
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders)
          getStoreInfosFieldBuilder(); 
      }
      
      public Builder clear() {
        super.clear();
        this.version_ = 0L;
        if (this.storeInfosBuilder_ == null) {
          this.storeInfos_ = Collections.emptyList();
          this.bitField0_ &= 0xFFFFFFFE;
        } else {
          this.storeInfosBuilder_.clear();
        } 
        return this;
      }
      
      public Descriptors.Descriptor getDescriptorForType() {
        return CommitInfoOuterClass.internal_static_cosmos_base_store_v1beta1_CommitInfo_descriptor;
      }
      
      public CommitInfoOuterClass.CommitInfo getDefaultInstanceForType() {
        return CommitInfoOuterClass.CommitInfo.getDefaultInstance();
      }
      
      public CommitInfoOuterClass.CommitInfo build() {
        CommitInfoOuterClass.CommitInfo result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException(result); 
        return result;
      }
      
      public CommitInfoOuterClass.CommitInfo buildPartial() {
        CommitInfoOuterClass.CommitInfo result = new CommitInfoOuterClass.CommitInfo(this);
        result.version_ = this.version_;
        if (this.storeInfosBuilder_ == null) {
          if ((this.bitField0_ & 0x1) != 0) {
            this.storeInfos_ = Collections.unmodifiableList(this.storeInfos_);
            this.bitField0_ &= 0xFFFFFFFE;
          } 
          result.storeInfos_ = this.storeInfos_;
        } else {
          result.storeInfos_ = this.storeInfosBuilder_.build();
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
        if (other instanceof CommitInfoOuterClass.CommitInfo)
          return mergeFrom((CommitInfoOuterClass.CommitInfo)other); 
        super.mergeFrom(other);
        return this;
      }
      
      public Builder mergeFrom(CommitInfoOuterClass.CommitInfo other) {
        if (other == CommitInfoOuterClass.CommitInfo.getDefaultInstance())
          return this; 
        if (other.getVersion() != 0L)
          setVersion(other.getVersion()); 
        if (this.storeInfosBuilder_ == null) {
          if (!other.storeInfos_.isEmpty()) {
            if (this.storeInfos_.isEmpty()) {
              this.storeInfos_ = other.storeInfos_;
              this.bitField0_ &= 0xFFFFFFFE;
            } else {
              ensureStoreInfosIsMutable();
              this.storeInfos_.addAll(other.storeInfos_);
            } 
            onChanged();
          } 
        } else if (!other.storeInfos_.isEmpty()) {
          if (this.storeInfosBuilder_.isEmpty()) {
            this.storeInfosBuilder_.dispose();
            this.storeInfosBuilder_ = null;
            this.storeInfos_ = other.storeInfos_;
            this.bitField0_ &= 0xFFFFFFFE;
            this
              .storeInfosBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getStoreInfosFieldBuilder() : null;
          } else {
            this.storeInfosBuilder_.addAllMessages(other.storeInfos_);
          } 
        } 
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        CommitInfoOuterClass.CommitInfo parsedMessage = null;
        try {
          parsedMessage = (CommitInfoOuterClass.CommitInfo)CommitInfoOuterClass.CommitInfo.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CommitInfoOuterClass.CommitInfo)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage); 
        } 
        return this;
      }
      
      private int bitField0_;
      
      private long version_;
      
      public long getVersion() {
        return this.version_;
      }
      
      public Builder setVersion(long value) {
        this.version_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearVersion() {
        this.version_ = 0L;
        onChanged();
        return this;
      }
      
      private List<CommitInfoOuterClass.StoreInfo> storeInfos_ = Collections.emptyList();
      
      private void ensureStoreInfosIsMutable() {
        if ((this.bitField0_ & 0x1) == 0) {
          this
            .storeInfos_ = new ArrayList<>((List<? extends CommitInfoOuterClass.StoreInfo>)this.storeInfos_);
          this.bitField0_ |= 0x1;
        } 
      }
      
      private RepeatedFieldBuilderV3<CommitInfoOuterClass.StoreInfo, CommitInfoOuterClass.StoreInfo.Builder, CommitInfoOuterClass.StoreInfoOrBuilder> storeInfosBuilder_;
      
      public List<CommitInfoOuterClass.StoreInfo> getStoreInfosList() {
        if (this.storeInfosBuilder_ == null)
          return Collections.unmodifiableList(this.storeInfos_); 
        return this.storeInfosBuilder_.getMessageList();
      }
      
      public int getStoreInfosCount() {
        if (this.storeInfosBuilder_ == null)
          return this.storeInfos_.size(); 
        return this.storeInfosBuilder_.getCount();
      }
      
      public CommitInfoOuterClass.StoreInfo getStoreInfos(int index) {
        if (this.storeInfosBuilder_ == null)
          return this.storeInfos_.get(index); 
        return (CommitInfoOuterClass.StoreInfo)this.storeInfosBuilder_.getMessage(index);
      }
      
      public Builder setStoreInfos(int index, CommitInfoOuterClass.StoreInfo value) {
        if (this.storeInfosBuilder_ == null) {
          if (value == null)
            throw new NullPointerException(); 
          ensureStoreInfosIsMutable();
          this.storeInfos_.set(index, value);
          onChanged();
        } else {
          this.storeInfosBuilder_.setMessage(index, value);
        } 
        return this;
      }
      
      public Builder setStoreInfos(int index, CommitInfoOuterClass.StoreInfo.Builder builderForValue) {
        if (this.storeInfosBuilder_ == null) {
          ensureStoreInfosIsMutable();
          this.storeInfos_.set(index, builderForValue.build());
          onChanged();
        } else {
          this.storeInfosBuilder_.setMessage(index, builderForValue.build());
        } 
        return this;
      }
      
      public Builder addStoreInfos(CommitInfoOuterClass.StoreInfo value) {
        if (this.storeInfosBuilder_ == null) {
          if (value == null)
            throw new NullPointerException(); 
          ensureStoreInfosIsMutable();
          this.storeInfos_.add(value);
          onChanged();
        } else {
          this.storeInfosBuilder_.addMessage(value);
        } 
        return this;
      }
      
      public Builder addStoreInfos(int index, CommitInfoOuterClass.StoreInfo value) {
        if (this.storeInfosBuilder_ == null) {
          if (value == null)
            throw new NullPointerException(); 
          ensureStoreInfosIsMutable();
          this.storeInfos_.add(index, value);
          onChanged();
        } else {
          this.storeInfosBuilder_.addMessage(index, value);
        } 
        return this;
      }
      
      public Builder addStoreInfos(CommitInfoOuterClass.StoreInfo.Builder builderForValue) {
        if (this.storeInfosBuilder_ == null) {
          ensureStoreInfosIsMutable();
          this.storeInfos_.add(builderForValue.build());
          onChanged();
        } else {
          this.storeInfosBuilder_.addMessage(builderForValue.build());
        } 
        return this;
      }
      
      public Builder addStoreInfos(int index, CommitInfoOuterClass.StoreInfo.Builder builderForValue) {
        if (this.storeInfosBuilder_ == null) {
          ensureStoreInfosIsMutable();
          this.storeInfos_.add(index, builderForValue.build());
          onChanged();
        } else {
          this.storeInfosBuilder_.addMessage(index, builderForValue.build());
        } 
        return this;
      }
      
      public Builder addAllStoreInfos(Iterable<? extends CommitInfoOuterClass.StoreInfo> values) {
        if (this.storeInfosBuilder_ == null) {
          ensureStoreInfosIsMutable();
          AbstractMessageLite.Builder.addAll(values, (List)this.storeInfos_);
          onChanged();
        } else {
          this.storeInfosBuilder_.addAllMessages(values);
        } 
        return this;
      }
      
      public Builder clearStoreInfos() {
        if (this.storeInfosBuilder_ == null) {
          this.storeInfos_ = Collections.emptyList();
          this.bitField0_ &= 0xFFFFFFFE;
          onChanged();
        } else {
          this.storeInfosBuilder_.clear();
        } 
        return this;
      }
      
      public Builder removeStoreInfos(int index) {
        if (this.storeInfosBuilder_ == null) {
          ensureStoreInfosIsMutable();
          this.storeInfos_.remove(index);
          onChanged();
        } else {
          this.storeInfosBuilder_.remove(index);
        } 
        return this;
      }
      
      public CommitInfoOuterClass.StoreInfo.Builder getStoreInfosBuilder(int index) {
        return (CommitInfoOuterClass.StoreInfo.Builder)getStoreInfosFieldBuilder().getBuilder(index);
      }
      
      public CommitInfoOuterClass.StoreInfoOrBuilder getStoreInfosOrBuilder(int index) {
        if (this.storeInfosBuilder_ == null)
          return this.storeInfos_.get(index); 
        return (CommitInfoOuterClass.StoreInfoOrBuilder)this.storeInfosBuilder_.getMessageOrBuilder(index);
      }
      
      public List<? extends CommitInfoOuterClass.StoreInfoOrBuilder> getStoreInfosOrBuilderList() {
        if (this.storeInfosBuilder_ != null)
          return this.storeInfosBuilder_.getMessageOrBuilderList(); 
        return Collections.unmodifiableList((List)this.storeInfos_);
      }
      
      public CommitInfoOuterClass.StoreInfo.Builder addStoreInfosBuilder() {
        return (CommitInfoOuterClass.StoreInfo.Builder)getStoreInfosFieldBuilder().addBuilder(
            CommitInfoOuterClass.StoreInfo.getDefaultInstance());
      }
      
      public CommitInfoOuterClass.StoreInfo.Builder addStoreInfosBuilder(int index) {
        return (CommitInfoOuterClass.StoreInfo.Builder)getStoreInfosFieldBuilder().addBuilder(index, 
            CommitInfoOuterClass.StoreInfo.getDefaultInstance());
      }
      
      public List<CommitInfoOuterClass.StoreInfo.Builder> getStoreInfosBuilderList() {
        return getStoreInfosFieldBuilder().getBuilderList();
      }
      
      private RepeatedFieldBuilderV3<CommitInfoOuterClass.StoreInfo, CommitInfoOuterClass.StoreInfo.Builder, CommitInfoOuterClass.StoreInfoOrBuilder> getStoreInfosFieldBuilder() {
        if (this.storeInfosBuilder_ == null) {
          this
            .storeInfosBuilder_ = new RepeatedFieldBuilderV3(this.storeInfos_, ((this.bitField0_ & 0x1) != 0), 
              getParentForChildren(), isClean());
          this.storeInfos_ = null;
        } 
        return this.storeInfosBuilder_;
      }
      
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.setUnknownFields(unknownFields);
      }
      
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.mergeUnknownFields(unknownFields);
      }
    }
  }
  
  public static final class StoreInfo extends GeneratedMessageV3 implements StoreInfoOrBuilder {
    private static final long serialVersionUID = 0L;
    
    public static final int NAME_FIELD_NUMBER = 1;
    
    public static final int COMMIT_ID_FIELD_NUMBER = 2;
    
    private byte memoizedIsInitialized = -1;
    
    private StoreInfo() {
      this.name_ = "";
    }
    
    private StoreInfo(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    
    public static final Descriptors.Descriptor getDescriptor() {
      return CommitInfoOuterClass.internal_static_cosmos_base_store_v1beta1_StoreInfo_descriptor;
    }
    
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return CommitInfoOuterClass.internal_static_cosmos_base_store_v1beta1_StoreInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(StoreInfo.class, Builder.class);
    }
    
    public String getName() {
      Object ref = this.name_;
      if (ref instanceof String)
        return (String)ref; 
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.name_ = s;
      return s;
    }
    
    public ByteString getNameBytes() {
      Object ref = this.name_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.name_ = b;
        return b;
      } 
      return (ByteString)ref;
    }
    
    public boolean hasCommitId() {
      return (this.commitId_ != null);
    }
    
    public CommitInfoOuterClass.CommitID getCommitId() {
      return (this.commitId_ == null) ? 
        CommitInfoOuterClass.CommitID.getDefaultInstance() : this.commitId_;
    }
    
    public CommitInfoOuterClass.CommitIDOrBuilder getCommitIdOrBuilder() {
      return getCommitId();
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
      if (!getNameBytes().isEmpty())
        GeneratedMessageV3.writeString(output, 1, this.name_); 
      if (this.commitId_ != null)
        output.writeMessage(2, getCommitId()); 
      this.unknownFields.writeTo(output);
    }
    
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1)
        return size; 
      size = 0;
      if (!getNameBytes().isEmpty())
        size += GeneratedMessageV3.computeStringSize(1, this.name_); 
      if (this.commitId_ != null)
        size += 
          CodedOutputStream.computeMessageSize(2, getCommitId()); 
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }
    
    public boolean equals(Object obj) {
      if (obj == this)
        return true; 
      if (!(obj instanceof StoreInfo))
        return super.equals(obj); 
      StoreInfo other = (StoreInfo)obj;
      if (!getName().equals(other
          .getName()))
        return false; 
      if (hasCommitId() != other
        .hasCommitId())
        return false; 
      if (hasCommitId() && 
        
        !getCommitId().equals(other
          .getCommitId()))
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
      hash = 53 * hash + getName().hashCode();
      if (hasCommitId()) {
        hash = 37 * hash + 2;
        hash = 53 * hash + getCommitId().hashCode();
      } 
      hash = 29 * hash + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }
    
    public static StoreInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (StoreInfo)PARSER.parseFrom(data);
    }
    
    public static StoreInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (StoreInfo)PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static StoreInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (StoreInfo)PARSER.parseFrom(data);
    }
    
    public static StoreInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (StoreInfo)PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static StoreInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (StoreInfo)PARSER.parseFrom(data);
    }
    
    public static StoreInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (StoreInfo)PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static StoreInfo parseFrom(InputStream input) throws IOException {
      return (StoreInfo)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    
    public static StoreInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (StoreInfo)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    
    public static StoreInfo parseDelimitedFrom(InputStream input) throws IOException {
      return (StoreInfo)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    
    public static StoreInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (StoreInfo)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    
    public static StoreInfo parseFrom(CodedInputStream input) throws IOException {
      return (StoreInfo)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    
    public static StoreInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (StoreInfo)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    
    public Builder newBuilderForType() {
      return newBuilder();
    }
    
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    
    public static Builder newBuilder(StoreInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    
    public Builder toBuilder() {
      return (this == DEFAULT_INSTANCE) ? 
        new Builder() : new Builder().mergeFrom(this);
    }
    
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }
    
    public static StoreInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new StoreInfo();
    }
    
    public static Parser<StoreInfo> parser() {
      return PARSER;
    }
    
    public Parser<StoreInfo> getParserForType() {
      return PARSER;
    }
    
    public StoreInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
    
    static {
      DEFAULT_INSTANCE = new StoreInfo();
      PARSER = new AbstractParser<StoreInfo>() {
          public CommitInfoOuterClass.StoreInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new CommitInfoOuterClass.StoreInfo(input, extensionRegistry);
          }
        };
    }
    
    private volatile Object name_;
    
    private CommitInfoOuterClass.CommitID commitId_;
    
    private StoreInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null)
        throw new NullPointerException(); 
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              continue;
            case 10:
              this.name_ = input.readStringRequireUtf8();
              continue;
            case 18:
              CommitInfoOuterClass.CommitID.Builder builder = null;
              if (this.commitId_ != null)
                builder = this.commitId_.toBuilder(); 
              this.commitId_ = (CommitInfoOuterClass.CommitID)input.readMessage(
                  CommitInfoOuterClass.CommitID.parser(), extensionRegistry);
              if (builder != null) {
                builder.mergeFrom(this.commitId_);
                this.commitId_ = builder.buildPartial();
              } 
              continue;
          } 
          if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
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
    
    private static final StoreInfo DEFAULT_INSTANCE;
    
    private static final Parser<StoreInfo> PARSER;
    
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CommitInfoOuterClass.StoreInfoOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return CommitInfoOuterClass.internal_static_cosmos_base_store_v1beta1_StoreInfo_descriptor;
      }
      
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return CommitInfoOuterClass.internal_static_cosmos_base_store_v1beta1_StoreInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(CommitInfoOuterClass.StoreInfo.class, Builder.class);
      }
      
      private Builder() {
        this.name_ = "";
        maybeForceBuilderInitialization();
      }
      
      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.name_ = "";
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders);
      }
      
      public Builder clear() {
        super.clear();
        this.name_ = "";
        if (this.commitIdBuilder_ == null) {
          this.commitId_ = null;
        } else {
          this.commitId_ = null;
          this.commitIdBuilder_ = null;
        } 
        return this;
      }
      
      public Descriptors.Descriptor getDescriptorForType() {
        return CommitInfoOuterClass.internal_static_cosmos_base_store_v1beta1_StoreInfo_descriptor;
      }
      
      public CommitInfoOuterClass.StoreInfo getDefaultInstanceForType() {
        return CommitInfoOuterClass.StoreInfo.getDefaultInstance();
      }
      
      public CommitInfoOuterClass.StoreInfo build() {
        CommitInfoOuterClass.StoreInfo result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException(result); 
        return result;
      }
      
      public CommitInfoOuterClass.StoreInfo buildPartial() {
        CommitInfoOuterClass.StoreInfo result = new CommitInfoOuterClass.StoreInfo(this);
        result.name_ = this.name_;
        if (this.commitIdBuilder_ == null) {
          result.commitId_ = this.commitId_;
        } else {
          result.commitId_ = this.commitIdBuilder_.build();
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
        if (other instanceof CommitInfoOuterClass.StoreInfo)
          return mergeFrom((CommitInfoOuterClass.StoreInfo)other); 
        super.mergeFrom(other);
        return this;
      }
      
      public Builder mergeFrom(CommitInfoOuterClass.StoreInfo other) {
        if (other == CommitInfoOuterClass.StoreInfo.getDefaultInstance())
          return this; 
        if (!other.getName().isEmpty()) {
          this.name_ = other.name_;
          onChanged();
        } 
        if (other.hasCommitId())
          mergeCommitId(other.getCommitId()); 
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        CommitInfoOuterClass.StoreInfo parsedMessage = null;
        try {
          parsedMessage = (CommitInfoOuterClass.StoreInfo)CommitInfoOuterClass.StoreInfo.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CommitInfoOuterClass.StoreInfo)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage); 
        } 
        return this;
      }
      
      private Object name_ = "";
      
      public String getName() {
        Object ref = this.name_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.name_ = s;
          return s;
        } 
        return (String)ref;
      }
      
      public ByteString getNameBytes() {
        Object ref = this.name_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.name_ = b;
          return b;
        } 
        return (ByteString)ref;
      }
      
      public Builder setName(String value) {
        if (value == null)
          throw new NullPointerException(); 
        this.name_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearName() {
        this.name_ = CommitInfoOuterClass.StoreInfo.getDefaultInstance().getName();
        onChanged();
        return this;
      }
      
      public Builder setNameBytes(ByteString value) {
        if (value == null)
          throw new NullPointerException(); 
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value;
        onChanged();
        return this;
      }
      
      private CommitInfoOuterClass.CommitID commitId_;
      
      private SingleFieldBuilderV3<CommitInfoOuterClass.CommitID, CommitInfoOuterClass.CommitID.Builder, CommitInfoOuterClass.CommitIDOrBuilder> commitIdBuilder_;
      
      public boolean hasCommitId() {
        return (this.commitIdBuilder_ != null || this.commitId_ != null);
      }
      
      public CommitInfoOuterClass.CommitID getCommitId() {
        if (this.commitIdBuilder_ == null)
          return (this.commitId_ == null) ? 
            CommitInfoOuterClass.CommitID.getDefaultInstance() : this.commitId_; 
        return (CommitInfoOuterClass.CommitID)this.commitIdBuilder_.getMessage();
      }
      
      public Builder setCommitId(CommitInfoOuterClass.CommitID value) {
        if (this.commitIdBuilder_ == null) {
          if (value == null)
            throw new NullPointerException(); 
          this.commitId_ = value;
          onChanged();
        } else {
          this.commitIdBuilder_.setMessage(value);
        } 
        return this;
      }
      
      public Builder setCommitId(CommitInfoOuterClass.CommitID.Builder builderForValue) {
        if (this.commitIdBuilder_ == null) {
          this.commitId_ = builderForValue.build();
          onChanged();
        } else {
          this.commitIdBuilder_.setMessage(builderForValue.build());
        } 
        return this;
      }
      
      public Builder mergeCommitId(CommitInfoOuterClass.CommitID value) {
        if (this.commitIdBuilder_ == null) {
          if (this.commitId_ != null) {
            this
              .commitId_ = CommitInfoOuterClass.CommitID.newBuilder(this.commitId_).mergeFrom(value).buildPartial();
          } else {
            this.commitId_ = value;
          } 
          onChanged();
        } else {
          this.commitIdBuilder_.mergeFrom(value);
        } 
        return this;
      }
      
      public Builder clearCommitId() {
        if (this.commitIdBuilder_ == null) {
          this.commitId_ = null;
          onChanged();
        } else {
          this.commitId_ = null;
          this.commitIdBuilder_ = null;
        } 
        return this;
      }
      
      public CommitInfoOuterClass.CommitID.Builder getCommitIdBuilder() {
        onChanged();
        return (CommitInfoOuterClass.CommitID.Builder)getCommitIdFieldBuilder().getBuilder();
      }
      
      public CommitInfoOuterClass.CommitIDOrBuilder getCommitIdOrBuilder() {
        if (this.commitIdBuilder_ != null)
          return (CommitInfoOuterClass.CommitIDOrBuilder)this.commitIdBuilder_.getMessageOrBuilder(); 
        return (this.commitId_ == null) ? 
          CommitInfoOuterClass.CommitID.getDefaultInstance() : this.commitId_;
      }
      
      private SingleFieldBuilderV3<CommitInfoOuterClass.CommitID, CommitInfoOuterClass.CommitID.Builder, CommitInfoOuterClass.CommitIDOrBuilder> getCommitIdFieldBuilder() {
        if (this.commitIdBuilder_ == null) {
          this
            .commitIdBuilder_ = new SingleFieldBuilderV3(getCommitId(), 
              getParentForChildren(), 
              isClean());
          this.commitId_ = null;
        } 
        return this.commitIdBuilder_;
      }
      
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.setUnknownFields(unknownFields);
      }
      
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.mergeUnknownFields(unknownFields);
      }
    }
  }
  
  public static interface CommitIDOrBuilder extends MessageOrBuilder {
    long getVersion();
    
    ByteString getHash();
  }
  
  public static interface CommitInfoOrBuilder extends MessageOrBuilder {
    long getVersion();
    
    List<CommitInfoOuterClass.StoreInfo> getStoreInfosList();
    
    CommitInfoOuterClass.StoreInfo getStoreInfos(int index);
    
    int getStoreInfosCount();
    
    List<? extends CommitInfoOuterClass.StoreInfoOrBuilder> getStoreInfosOrBuilderList();
    
    CommitInfoOuterClass.StoreInfoOrBuilder getStoreInfosOrBuilder(int index);
  }
  
  public static interface StoreInfoOrBuilder extends MessageOrBuilder {
    String getName();
    
    ByteString getNameBytes();
    
    boolean hasCommitId();
    
    CommitInfoOuterClass.CommitID getCommitId();
    
    CommitInfoOuterClass.CommitIDOrBuilder getCommitIdOrBuilder();
  }
}
