/*
 * Defines two protocol-buffer message types and the metadata that lets the library reflect on
 * them. Pair holds two byte-string fields numbered 1 and 2. Pairs holds an ordered list of Pair
 * under field 1. The outer class's static block builds the file descriptor once and gives each
 * message its descriptor and field-accessor table, which the reflective methods look up. Messages
 * are immutable and are produced by a Builder's build or buildPartial, or read from bytes by a
 * PARSER whose private constructor consumes the wire format tag by tag.
 */
package cosmos.base.kv.v1beta1;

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

/**
 * Never instantiated, because its constructor is private; its static fields are the shared
 * descriptor metadata that both message classes read when their reflection hooks run.
 */
public final class Kv {
  /**
   * Descriptor for Pair, taken at index 1 of the file's message types in the static block.
   */
  private static final Descriptors.Descriptor internal_static_cosmos_base_kv_v1beta1_Pair_descriptor;

  /**
   * Descriptor for Pairs, taken at index 0 of the file's message types in the static block.
   */
  private static final Descriptors.Descriptor internal_static_cosmos_base_kv_v1beta1_Pairs_descriptor;

  /**
   * Built once in the static block from the embedded serialized descriptor; every descriptor and
   * accessor table in this class is derived from it.
   */
  private static Descriptors.FileDescriptor descriptor;

  /**
   * Maps the names Key and Value to Pair's getters and to its Builder's setters for reflective
   * access; the accessors themselves are filled lazily by ensureFieldAccessorsInitialized.
   */
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_cosmos_base_kv_v1beta1_Pair_fieldAccessorTable;

  /**
   * Maps the name Pairs to the list accessors of Pairs and its Builder; it is filled lazily like
   * Pair's table.
   */
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_cosmos_base_kv_v1beta1_Pairs_fieldAccessorTable;

  static {
    // GoGoProtos's descriptor must be available here because this file depends on it.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { "\n\037cosmos/base/kv/v1beta1/kv.proto\022\026cosmos.base.kv.v1beta1\032\024gogoproto/gogo.proto\":\n\005Pairs\0221\n\005pairs\030\001 \003(\0132\034.cosmos.base.kv.v1beta1.PairB\004\u00c8\u00de\037\000\"\"\n\004Pair\022\013\n\003key\030\001 \001(\f\022\r\n\005value\030\002 \001(\fB'Z%github.com/cosmos/cosmos-sdk/types/kvb\006proto3" }, new Descriptors.FileDescriptor[] { GoGoProtos.getDescriptor() });
    // Index 0 is taken as Pairs and index 1 as Pair; these indices must match the order in the
    // embedded descriptor, or each class would receive the other's metadata.
    internal_static_cosmos_base_kv_v1beta1_Pairs_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
    // The accessor table uses the camel-cased field name to find methods such as getPairsList and
    // addPairs by reflection.
    internal_static_cosmos_base_kv_v1beta1_Pairs_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_cosmos_base_kv_v1beta1_Pairs_descriptor, new String[] { "Pairs" });
    internal_static_cosmos_base_kv_v1beta1_Pair_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(1);
    // One name per field of Pair, given in field-number order.
    internal_static_cosmos_base_kv_v1beta1_Pair_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_cosmos_base_kv_v1beta1_Pair_descriptor, new String[] { "Key", "Value" });
    // A registry holding the nullable extension is applied to the descriptor after it is built, so
    // field options that use that extension are read as that known extension instead of as raw
    // option data.
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    registry.add(GoGoProtos.nullable);
    Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
    GoGoProtos.getDescriptor();
  }

  private Kv() {}

  /**
   * No extensions are declared here, so both overloads do nothing; the full-registry form only
   * forwards to the lite form.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite)registry);
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  /**
   * The static block has already run before any outside caller reaches this method, so the result
   * is never the uninitialized field.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Immutable message with two byte-string fields; instances come from the Builder, from the
   * parsing constructor, or from the shared empty DEFAULT_INSTANCE.
   */
  public static final class Pair extends GeneratedMessageV3 implements PairOrBuilder {
    /**
     * Shared empty instance with both fields set to ByteString.EMPTY; toBuilder and
     * Builder.mergeFrom compare against it by reference to skip work.
     */
    private static final Pair DEFAULT_INSTANCE = new Pair();

    /**
     * Field numbers; combined with wire type 2 they give the tags 10 and 18 that the parsing
     * constructor matches.
     */
    public static final int KEY_FIELD_NUMBER = 1;

    public static final int VALUE_FIELD_NUMBER = 2;

    private static final long serialVersionUID = 0L;

    private static final Parser<Pair> PARSER;

    private ByteString key_;

    /**
     * Three-state cache: -1 means not yet checked, 1 means initialized, 0 means not initialized.
     */
    private byte memoizedIsInitialized = -1;

    private ByteString value_;

    static {
      // Every parse entry point ends here, building a new Pair from the stream through the private
      // parsing constructor.
      PARSER = new AbstractParser<Pair>() {
          public Kv.Pair parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new Kv.Pair(input, extensionRegistry);
          }
        };
    }

    /**
     * Both fields start as ByteString.EMPTY rather than null, so the getters and the isEmpty
     * checks need no null test.
     */
    private Pair() {
      this.key_ = ByteString.EMPTY;
      this.value_ = ByteString.EMPTY;
    }

    /**
     * Used by Builder.buildPartial, which copies the field values in afterwards.
     */
    private Pair(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    public static Pair getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return Kv.internal_static_cosmos_base_kv_v1beta1_Pair_descriptor;
    }

    /**
     * Starts from the default instance, which toBuilder turns into a fresh Builder without a
     * merge.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's non-default fields and its unknown fields into a fresh builder.
     */
    public static Builder newBuilder(Pair prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes as one Pair, so several messages
     * can follow one another in a single stream.
     */
    public static Pair parseDelimitedFrom(InputStream input) throws IOException {
      return (Pair)GeneratedMessageV3.parseDelimitedWithIOException((Parser)PARSER, input);
    }

    public static Pair parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Pair)GeneratedMessageV3.parseDelimitedWithIOException((Parser)PARSER, input, extensionRegistry);
    }

    /**
     * The ByteString, byte-array and ByteBuffer overloads throw InvalidProtocolBufferException on
     * malformed input; the stream overloads go through parseWithIOException, so plain I/O failures
     * surface as IOException.
     */
    public static Pair parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (Pair)PARSER.parseFrom(data);
    }

    public static Pair parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Pair)PARSER.parseFrom(data, extensionRegistry);
    }

    public static Pair parseFrom(CodedInputStream input) throws IOException {
      return (Pair)GeneratedMessageV3.parseWithIOException((Parser)PARSER, input);
    }

    public static Pair parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Pair)GeneratedMessageV3.parseWithIOException((Parser)PARSER, input, extensionRegistry);
    }

    public static Pair parseFrom(InputStream input) throws IOException {
      return (Pair)GeneratedMessageV3.parseWithIOException((Parser)PARSER, input);
    }

    public static Pair parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Pair)GeneratedMessageV3.parseWithIOException((Parser)PARSER, input, extensionRegistry);
    }

    public static Pair parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (Pair)PARSER.parseFrom(data);
    }

    public static Pair parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Pair)PARSER.parseFrom(data, extensionRegistry);
    }

    public static Pair parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (Pair)PARSER.parseFrom(data);
    }

    public static Pair parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Pair)PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<Pair> parser() {
      return PARSER;
    }

    /**
     * Compares key, value and unknown fields; any other object type is handed to the base-class
     * comparison. Two Pairs with equal key and value but different unknown fields are unequal.
     */
    public boolean equals(Object obj) {
      if (obj == this)
        return true; 
      if (!(obj instanceof Pair))
        return super.equals(obj); 
      Pair other = (Pair)obj;
      if (!getKey().equals(other.getKey()))
        return false; 
      if (!getValue().equals(other.getValue()))
        return false; 
      if (!this.unknownFields.equals(other.unknownFields))
        return false; 
      return true;
    }

    public Pair getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public ByteString getKey() {
      return this.key_;
    }

    public Parser<Pair> getParserForType() {
      return PARSER;
    }

    /**
     * Cached in memoizedSize after the first call, where -1 means not yet computed. Empty fields
     * are left out, matching writeTo. Example: a 3-byte key and an empty value give 1 tag byte + 1
     * length byte + 3 data bytes = 5, plus the size of any unknown fields.
     */
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1)
        return size; 
      int size2 = 0;
      if (!this.key_.isEmpty())
        size2 += CodedOutputStream.computeBytesSize(1, this.key_); 
      if (!this.value_.isEmpty())
        size2 += CodedOutputStream.computeBytesSize(2, this.value_); 
      size = size2 + this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    public ByteString getValue() {
      return this.value_;
    }

    /**
     * Cached in memoizedHashCode, where 0 means not computed, so a hash that happens to equal 0 is
     * recomputed on every call. Each field mixes in its number (times 37) and its value (times 53)
     * even when empty; unknown fields are mixed in last (times 29).
     */
    public int hashCode() {
      int memoizedHashCode = this.memoizedHashCode;
      if (memoizedHashCode != 0)
        return memoizedHashCode; 
      int hash = 779;
      hash = hash + getDescriptor().hashCode();
      hash = hash * 37 + 1;
      hash = hash * 53 + getKey().hashCode();
      hash = hash * 37 + 2;
      hash = hash * 53 + getValue().hashCode();
      hash = hash * 29 + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    /**
     * The accessors are built on first use and bound to Pair and its Builder class.
     */
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return Kv.internal_static_cosmos_base_kv_v1beta1_Pair_fieldAccessorTable.ensureFieldAccessorsInitialized(Pair.class, Builder.class);
    }

    /**
     * Pair has no required fields, so the first call stores 1 and every later call returns true
     * from the cache.
     */
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1)
        return true; 
      if (isInitialized == 0)
        return false; 
      this.memoizedIsInitialized = 1;
      return true;
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    /**
     * Gives a builder tied to a parent builder, so edits to it are reported upward through
     * onChanged.
     */
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder((GeneratedMessageV3.BuilderParent)parent);
    }

    /**
     * Returns a new empty Pair, not the shared default instance.
     */
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Pair();
    }

    /**
     * The default instance has nothing to copy, so it gets a plain new Builder; any other instance
     * is merged into one.
     */
    public Builder toBuilder() {
      return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
    }

    /**
     * Writes fields in field-number order and only when non-empty, then writes the unknown fields
     * back unchanged, so a parsed message carrying extra fields round-trips. The bytes written
     * here must match what getSerializedSize counts.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!this.key_.isEmpty())
        output.writeBytes(1, this.key_); 
      if (!this.value_.isEmpty())
        output.writeBytes(2, this.value_); 
      this.unknownFields.writeTo(output);
    }

    /**
     * Mutable counterpart of Pair. Its fields start as ByteString.EMPTY, and each setter reports
     * the change through onChanged so that a parent builder can refresh its state.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements Kv.PairOrBuilder {
      private ByteString key_;

      private ByteString value_;

      public static final Descriptors.Descriptor getDescriptor() {
        return Kv.internal_static_cosmos_base_kv_v1beta1_Pair_descriptor;
      }

      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return (Builder)super.addRepeatedField(field, value);
      }

      /**
       * Same as buildPartial plus an initialization check, which always passes because Pair has no
       * required fields.
       */
      public Kv.Pair build() {
        Kv.Pair result = buildPartial();
        if (!result.isInitialized())
          throw AbstractMessage.Builder.newUninitializedMessageException(result); 
        return result;
      }

      /**
       * The ByteString values are shared with the new message rather than copied. ByteString is
       * immutable, so later setter calls on this builder only replace the reference and leave the
       * built message unchanged.
       */
      public Kv.Pair buildPartial() {
        Kv.Pair result = new Kv.Pair(this);
        result.key_ = this.key_;
        result.value_ = this.value_;
        onBuilt();
        return result;
      }

      /**
       * Resets the base-class state and both fields to empty.
       */
      public Builder clear() {
        super.clear();
        this.key_ = ByteString.EMPTY;
        this.value_ = ByteString.EMPTY;
        return this;
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
        return (Builder)super.clearField(field);
      }

      /**
       * Restores the default value taken from the default instance, which is ByteString.EMPTY.
       */
      public Builder clearKey() {
        this.key_ = Kv.Pair.getDefaultInstance().getKey();
        onChanged();
        return this;
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return (Builder)super.clearOneof(oneof);
      }

      public Builder clearValue() {
        this.value_ = Kv.Pair.getDefaultInstance().getValue();
        onChanged();
        return this;
      }

      public Builder clone() {
        return (Builder)super.clone();
      }

      public Kv.Pair getDefaultInstanceForType() {
        return Kv.Pair.getDefaultInstance();
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return Kv.internal_static_cosmos_base_kv_v1beta1_Pair_descriptor;
      }

      public ByteString getKey() {
        return this.key_;
      }

      public ByteString getValue() {
        return this.value_;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return Kv.internal_static_cosmos_base_kv_v1beta1_Pair_fieldAccessorTable.ensureFieldAccessorsInitialized(Kv.Pair.class, Builder.class);
      }

      /**
       * There are no required fields to check.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole Pair and then merges it field by field. If parsing fails partway, the
       * finally block still merges the partly read message from the exception before the error
       * propagates, so the builder keeps whatever was read.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Kv.Pair parsedMessage = null;
        try {
          parsedMessage = (Kv.Pair)Kv.Pair.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Kv.Pair)e.getUnfinishedMessage();
          // unwrapIOException returns the original IOException when the parse error wrapped one;
          // otherwise it returns the protocol exception itself.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage); 
        } 
        return this;
      }

      /**
       * Messages that are not a Pair go through the base class's reflective merge, which matches
       * fields by descriptor.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof Kv.Pair)
          return mergeFrom((Kv.Pair)other); 
        super.mergeFrom(other);
        return this;
      }

      /**
       * A field of other replaces this builder's field unless other holds the ByteString.EMPTY
       * instance itself. The test compares identity with that constant, not content. Unknown
       * fields are merged into the existing set rather than replacing it.
       */
      public Builder mergeFrom(Kv.Pair other) {
        if (other == Kv.Pair.getDefaultInstance())
          return this; 
        if (other.getKey() != ByteString.EMPTY)
          setKey(other.getKey()); 
        if (other.getValue() != ByteString.EMPTY)
          setValue(other.getValue()); 
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.mergeUnknownFields(unknownFields);
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return (Builder)super.setField(field, value);
      }

      /**
       * Null is rejected with NullPointerException, so the field never becomes null; clearKey is
       * the way to reset it.
       */
      public Builder setKey(ByteString value) {
        if (value == null)
          throw new NullPointerException(); 
        this.key_ = value;
        onChanged();
        return this;
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return (Builder)super.setRepeatedField(field, index, value);
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.setUnknownFields(unknownFields);
      }

      /**
       * Null is rejected in the same way as setKey.
       */
      public Builder setValue(ByteString value) {
        if (value == null)
          throw new NullPointerException(); 
        this.value_ = value;
        onChanged();
        return this;
      }

      private Builder() {
        this.key_ = ByteString.EMPTY;
        this.value_ = ByteString.EMPTY;
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.key_ = ByteString.EMPTY;
        this.value_ = ByteString.EMPTY;
        maybeForceBuilderInitialization();
      }
    }

    /**
     * Starts from the empty defaults through this(), so a field that is missing from the input
     * stays ByteString.EMPTY. A null registry is rejected before any bytes are read.
     */
    private Pair(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null)
        throw new NullPointerException(); 
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              continue;
            // Tag 10 is field 1 with wire type 2, computed as (1 << 3) | 2, and tag 18 is field 2,
            // computed as (2 << 3) | 2. If the same tag appears twice, the later value overwrites
            // the earlier one.
            case 10:
              this.key_ = input.readBytes();
              continue;
            case 18:
              this.value_ = input.readBytes();
              continue;
          } 
          // Other tags are stored in unknownFields; parseUnknownField returns false on an
          // end-group tag, which stops the loop.
          if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
            done = true; 
        } 
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message is attached so that callers such as Builder.mergeFrom can
        // recover what was read.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so the unfinished message attached to an exception
        // still has its unknown fields set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      } 
    }
  }

  /**
   * Read view shared by Pair and Pair.Builder, so code can read the two fields without knowing
   * which of the two it holds.
   */
  public static interface PairOrBuilder extends MessageOrBuilder {
    ByteString getKey();

    ByteString getValue();
  }

  /**
   * Immutable message holding an ordered and possibly empty list of Pair under field 1.
   */
  public static final class Pairs extends GeneratedMessageV3 implements PairsOrBuilder {
    private static final Pairs DEFAULT_INSTANCE = new Pairs();

    public static final int PAIRS_FIELD_NUMBER = 1;

    private static final long serialVersionUID = 0L;

    private static final Parser<Pairs> PARSER;

    private byte memoizedIsInitialized = -1;

    /**
     * Holds Collections.emptyList() when no pairs were set; otherwise it holds the list left by
     * parsing or by the builder. The accessors return it directly, without copying.
     */
    private List<Kv.Pair> pairs_;

    static {
      PARSER = new AbstractParser<Pairs>() {
          public Kv.Pairs parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new Kv.Pairs(input, extensionRegistry);
          }
        };
    }

    private Pairs(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    public static Pairs getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return Kv.internal_static_cosmos_base_kv_v1beta1_Pairs_descriptor;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Pairs prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static Pairs parseDelimitedFrom(InputStream input) throws IOException {
      return (Pairs)GeneratedMessageV3.parseDelimitedWithIOException((Parser)PARSER, input);
    }

    public static Pairs parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Pairs)GeneratedMessageV3.parseDelimitedWithIOException((Parser)PARSER, input, extensionRegistry);
    }

    public static Pairs parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (Pairs)PARSER.parseFrom(data);
    }

    public static Pairs parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Pairs)PARSER.parseFrom(data, extensionRegistry);
    }

    public static Pairs parseFrom(CodedInputStream input) throws IOException {
      return (Pairs)GeneratedMessageV3.parseWithIOException((Parser)PARSER, input);
    }

    public static Pairs parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Pairs)GeneratedMessageV3.parseWithIOException((Parser)PARSER, input, extensionRegistry);
    }

    public static Pairs parseFrom(InputStream input) throws IOException {
      return (Pairs)GeneratedMessageV3.parseWithIOException((Parser)PARSER, input);
    }

    public static Pairs parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Pairs)GeneratedMessageV3.parseWithIOException((Parser)PARSER, input, extensionRegistry);
    }

    public static Pairs parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (Pairs)PARSER.parseFrom(data);
    }

    public static Pairs parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Pairs)PARSER.parseFrom(data, extensionRegistry);
    }

    public static Pairs parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (Pairs)PARSER.parseFrom(data);
    }

    public static Pairs parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Pairs)PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<Pairs> parser() {
      return PARSER;
    }

    public boolean equals(Object obj) {
      if (obj == this)
        return true; 
      if (!(obj instanceof Pairs))
        return super.equals(obj); 
      Pairs other = (Pairs)obj;
      if (!getPairsList().equals(other.getPairsList()))
        return false; 
      if (!this.unknownFields.equals(other.unknownFields))
        return false; 
      return true;
    }

    public Pairs getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public Kv.Pair getPairs(int index) {
      return this.pairs_.get(index);
    }

    public int getPairsCount() {
      return this.pairs_.size();
    }

    /**
     * Returns the stored list itself; parsing and buildPartial in list mode wrap it as
     * unmodifiable before it lands here.
     */
    public List<Kv.Pair> getPairsList() {
      return this.pairs_;
    }

    public Kv.PairOrBuilder getPairsOrBuilder(int index) {
      return this.pairs_.get(index);
    }

    public List<? extends Kv.PairOrBuilder> getPairsOrBuilderList() {
      return this.pairs_;
    }

    public Parser<Pairs> getParserForType() {
      return PARSER;
    }

    /**
     * Each pair is sized as a length-delimited submessage. Example: one Pair whose key is 3 bytes
     * long (inner size 5) costs 1 tag byte + 1 length byte + 5 = 7 bytes. The result is cached
     * like Pair's.
     */
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1)
        return size; 
      int size2 = 0;
      for (int i = 0; i < this.pairs_.size(); i++)
        size2 += CodedOutputStream.computeMessageSize(1, this.pairs_.get(i)); 
      size = size2 + this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Unlike Pair, the field number and the list hash are mixed in only when the list is
     * non-empty, so an empty Pairs hashes from the descriptor and the unknown fields alone.
     */
    public int hashCode() {
      int memoizedHashCode = this.memoizedHashCode;
      if (memoizedHashCode != 0)
        return memoizedHashCode; 
      int hash = 779;
      hash = hash + getDescriptor().hashCode();
      if (getPairsCount() > 0) {
        hash = hash * 37 + 1;
        hash = hash * 53 + getPairsList().hashCode();
      } 
      hash = hash * 29 + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return Kv.internal_static_cosmos_base_kv_v1beta1_Pairs_fieldAccessorTable.ensureFieldAccessorsInitialized(Pairs.class, Builder.class);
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

    public Builder newBuilderForType() {
      return newBuilder();
    }

    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder((GeneratedMessageV3.BuilderParent)parent);
    }

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Pairs();
    }

    public Builder toBuilder() {
      return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
    }

    /**
     * Writes each pair as its own field-1 record in list order, so the order survives a round
     * trip; getSerializedSize must count exactly these bytes.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      for (int i = 0; i < this.pairs_.size(); i++)
        output.writeMessage(1, this.pairs_.get(i)); 
      this.unknownFields.writeTo(output);
    }

    private Pairs() {
      this.pairs_ = Collections.emptyList();
    }

    /**
     * Bit 0 of mutable_bitField0_ records that pairs_ has been replaced by a private ArrayList.
     * That list is allocated only on the first field-1 tag, so a message with no pairs keeps the
     * shared empty list.
     */
    private Pairs(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null)
        throw new NullPointerException(); 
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
                this.pairs_ = new ArrayList<>();
                mutable_bitField0_ |= 0x1;
              } 
              // Tag 10 is (1 << 3) | 2; each occurrence holds one nested Pair, which is read with
              // Pair's parser and appended in order.
              this.pairs_.add(input.readMessage(Kv.Pair.parser(), extensionRegistry));
              continue;
          } 
          if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
            done = true; 
        } 
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
        // The list is wrapped as unmodifiable even when parsing failed, so the unfinished message
        // handed to the exception cannot be changed through its accessors either.
        if ((mutable_bitField0_ & 0x1) != 0)
          this.pairs_ = Collections.unmodifiableList(this.pairs_); 
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      } 
    }

    /**
     * Holds the list in one of two modes. In list mode it is a plain list in pairs_; after any
     * call that needs nested Pair builders it is a RepeatedFieldBuilderV3 in pairsBuilder_, which
     * takes ownership and leaves pairs_ null. Every list method tests pairsBuilder_ to pick the
     * mode.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements Kv.PairsOrBuilder {
      /**
       * Bit 0 set means pairs_ is this builder's own ArrayList and may be changed in place. Bit 0
       * clear means pairs_ may be shared (an empty list, another message's list, or one already
       * handed to a built message) and must be copied before any change.
       */
      private int bitField0_;

      private RepeatedFieldBuilderV3<Kv.Pair, Kv.Pair.Builder, Kv.PairOrBuilder> pairsBuilder_;

      private List<Kv.Pair> pairs_;

      public static final Descriptors.Descriptor getDescriptor() {
        return Kv.internal_static_cosmos_base_kv_v1beta1_Pairs_descriptor;
      }

      /**
       * When the library's alwaysUseFieldBuilders flag is set, the constructor enters builder mode
       * right away.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders)
          getPairsFieldBuilder(); 
      }

      /**
       * In list mode the values are appended to a private copy through
       * AbstractMessageLite.Builder.addAll; in builder mode they go to the field builder.
       */
      public Builder addAllPairs(Iterable<? extends Kv.Pair> values) {
        if (this.pairsBuilder_ == null) {
          ensurePairsIsMutable();
          AbstractMessageLite.Builder.addAll(values, this.pairs_);
          onChanged();
        } else {
          this.pairsBuilder_.addAllMessages(values);
        } 
        return this;
      }

      /**
       * Inserts at index and shifts later pairs right; an index outside 0..size throws from the
       * underlying list or field builder.
       */
      public Builder addPairs(int index, Kv.Pair value) {
        if (this.pairsBuilder_ == null) {
          if (value == null)
            throw new NullPointerException(); 
          ensurePairsIsMutable();
          this.pairs_.add(index, value);
          onChanged();
        } else {
          this.pairsBuilder_.addMessage(index, value);
        } 
        return this;
      }

      /**
       * The nested builder is built at once, so later changes to builderForValue do not affect the
       * pair that was added.
       */
      public Builder addPairs(int index, Kv.Pair.Builder builderForValue) {
        if (this.pairsBuilder_ == null) {
          ensurePairsIsMutable();
          this.pairs_.add(index, builderForValue.build());
          onChanged();
        } else {
          this.pairsBuilder_.addMessage(index, builderForValue.build());
        } 
        return this;
      }

      public Builder addPairs(Kv.Pair value) {
        if (this.pairsBuilder_ == null) {
          if (value == null)
            throw new NullPointerException(); 
          ensurePairsIsMutable();
          this.pairs_.add(value);
          onChanged();
        } else {
          this.pairsBuilder_.addMessage(value);
        } 
        return this;
      }

      /**
       * Switches to builder mode if needed and appends a new empty Pair; the returned builder
       * stays live, and edits to it show up in this list.
       */
      public Kv.Pair.Builder addPairsBuilder() {
        return getPairsFieldBuilder().addBuilder(Kv.Pair.getDefaultInstance());
      }

      public Kv.Pair.Builder addPairsBuilder(int index) {
        return getPairsFieldBuilder().addBuilder(index, Kv.Pair.getDefaultInstance());
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return (Builder)super.addRepeatedField(field, value);
      }

      public Kv.Pairs build() {
        Kv.Pairs result = buildPartial();
        if (!result.isInitialized())
          throw AbstractMessage.Builder.newUninitializedMessageException(result); 
        return result;
      }

      /**
       * In list mode the list is frozen as unmodifiable and bit 0 is cleared, so the built message
       * and this builder share it, and the next edit here copies the list first instead of
       * changing the built message. In builder mode the field builder produces the list.
       */
      public Kv.Pairs buildPartial() {
        Kv.Pairs result = new Kv.Pairs(this);
        int from_bitField0_ = this.bitField0_;
        if (this.pairsBuilder_ == null) {
          if ((from_bitField0_ & 0x1) != 0) {
            this.pairs_ = Collections.unmodifiableList(this.pairs_);
            this.bitField0_ &= 0xFFFFFFFE;
          } 
          result.pairs_ = this.pairs_;
        } else {
          result.pairs_ = this.pairsBuilder_.build();
        } 
        onBuilt();
        return result;
      }

      /**
       * In list mode it resets pairs_ to the shared empty list and clears bit 0; in builder mode
       * it empties the field builder and stays in that mode.
       */
      public Builder clear() {
        super.clear();
        if (this.pairsBuilder_ == null) {
          this.pairs_ = Collections.emptyList();
          this.bitField0_ &= 0xFFFFFFFE;
        } else {
          this.pairsBuilder_.clear();
        } 
        return this;
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
        return (Builder)super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return (Builder)super.clearOneof(oneof);
      }

      /**
       * Same reset as clear but limited to this field, followed by a change notice.
       */
      public Builder clearPairs() {
        if (this.pairsBuilder_ == null) {
          this.pairs_ = Collections.emptyList();
          this.bitField0_ &= 0xFFFFFFFE;
          onChanged();
        } else {
          this.pairsBuilder_.clear();
        } 
        return this;
      }

      public Builder clone() {
        return (Builder)super.clone();
      }

      public Kv.Pairs getDefaultInstanceForType() {
        return Kv.Pairs.getDefaultInstance();
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return Kv.internal_static_cosmos_base_kv_v1beta1_Pairs_descriptor;
      }

      public Kv.Pair getPairs(int index) {
        if (this.pairsBuilder_ == null)
          return this.pairs_.get(index); 
        return this.pairsBuilder_.getMessage(index);
      }

      /**
       * Forces builder mode; from then on list operations go through pairsBuilder_, except in the
       * empty-builder case of mergeFrom.
       */
      public Kv.Pair.Builder getPairsBuilder(int index) {
        return getPairsFieldBuilder().getBuilder(index);
      }

      public List<Kv.Pair.Builder> getPairsBuilderList() {
        return getPairsFieldBuilder().getBuilderList();
      }

      public int getPairsCount() {
        if (this.pairsBuilder_ == null)
          return this.pairs_.size(); 
        return this.pairsBuilder_.getCount();
      }

      /**
       * In list mode it returns an unmodifiable view over the current pairs_ object rather than a
       * copy.
       */
      public List<Kv.Pair> getPairsList() {
        if (this.pairsBuilder_ == null)
          return Collections.unmodifiableList(this.pairs_); 
        return this.pairsBuilder_.getMessageList();
      }

      public Kv.PairOrBuilder getPairsOrBuilder(int index) {
        if (this.pairsBuilder_ == null)
          return this.pairs_.get(index); 
        return (Kv.PairOrBuilder)this.pairsBuilder_.getMessageOrBuilder(index);
      }

      public List<? extends Kv.PairOrBuilder> getPairsOrBuilderList() {
        if (this.pairsBuilder_ != null)
          return this.pairsBuilder_.getMessageOrBuilderList(); 
        return Collections.unmodifiableList(this.pairs_);
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return Kv.internal_static_cosmos_base_kv_v1beta1_Pairs_fieldAccessorTable.ensureFieldAccessorsInitialized(Kv.Pairs.class, Builder.class);
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Same recovery pattern as Pair.Builder: a partly parsed message is still merged before the
       * error propagates.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Kv.Pairs parsedMessage = null;
        try {
          parsedMessage = (Kv.Pairs)Kv.Pairs.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Kv.Pairs)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage); 
        } 
        return this;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof Kv.Pairs)
          return mergeFrom((Kv.Pairs)other); 
        super.mergeFrom(other);
        return this;
      }

      /**
       * If this builder's list is empty, it adopts other's list without copying and clears bit 0,
       * so the first later edit copies it. Otherwise other's pairs are appended after the existing
       * ones; for example, [a] merged with [b, c] gives [a, b, c]. In builder mode with no
       * elements, the field builder is disposed and the list is adopted the same way; the field
       * builder is recreated only if alwaysUseFieldBuilders is set.
       */
      public Builder mergeFrom(Kv.Pairs other) {
        if (other == Kv.Pairs.getDefaultInstance())
          return this; 
        if (this.pairsBuilder_ == null) {
          if (!other.pairs_.isEmpty()) {
            if (this.pairs_.isEmpty()) {
              this.pairs_ = other.pairs_;
              this.bitField0_ &= 0xFFFFFFFE;
            } else {
              ensurePairsIsMutable();
              this.pairs_.addAll(other.pairs_);
            } 
            onChanged();
          } 
        } else if (!other.pairs_.isEmpty()) {
          if (this.pairsBuilder_.isEmpty()) {
            this.pairsBuilder_.dispose();
            this.pairsBuilder_ = null;
            this.pairs_ = other.pairs_;
            this.bitField0_ &= 0xFFFFFFFE;
            this.pairsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getPairsFieldBuilder() : null;
          } else {
            this.pairsBuilder_.addAllMessages(other.pairs_);
          } 
        } 
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.mergeUnknownFields(unknownFields);
      }

      /**
       * In list mode a shared list is copied first and then the pair at index is removed; an index
       * out of range throws.
       */
      public Builder removePairs(int index) {
        if (this.pairsBuilder_ == null) {
          ensurePairsIsMutable();
          this.pairs_.remove(index);
          onChanged();
        } else {
          this.pairsBuilder_.remove(index);
        } 
        return this;
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return (Builder)super.setField(field, value);
      }

      /**
       * Replaces the pair at index. The null check here runs only in list mode; in builder mode
       * the value goes straight to the field builder.
       */
      public Builder setPairs(int index, Kv.Pair value) {
        if (this.pairsBuilder_ == null) {
          if (value == null)
            throw new NullPointerException(); 
          ensurePairsIsMutable();
          this.pairs_.set(index, value);
          onChanged();
        } else {
          this.pairsBuilder_.setMessage(index, value);
        } 
        return this;
      }

      public Builder setPairs(int index, Kv.Pair.Builder builderForValue) {
        if (this.pairsBuilder_ == null) {
          ensurePairsIsMutable();
          this.pairs_.set(index, builderForValue.build());
          onChanged();
        } else {
          this.pairsBuilder_.setMessage(index, builderForValue.build());
        } 
        return this;
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return (Builder)super.setRepeatedField(field, index, value);
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.setUnknownFields(unknownFields);
      }

      /**
       * Copy-on-write. The first change after construction, after a merge that adopted a list, or
       * after buildPartial copies pairs_ into a new ArrayList and sets bit 0, so lists shared with
       * messages are not altered by this builder.
       */
      private void ensurePairsIsMutable() {
        if ((this.bitField0_ & 0x1) == 0) {
          this.pairs_ = new ArrayList<>(this.pairs_);
          this.bitField0_ |= 0x1;
        } 
      }

      /**
       * Runs its setup only once. It hands the current list to a new RepeatedFieldBuilderV3,
       * passes bit 0 so the field builder knows whether the list is already private, and links it
       * to this builder for change notices. pairs_ is then set to null, so list-mode code paths
       * must not run afterwards.
       */
      private RepeatedFieldBuilderV3<Kv.Pair, Kv.Pair.Builder, Kv.PairOrBuilder> getPairsFieldBuilder() {
        if (this.pairsBuilder_ == null) {
          this.pairsBuilder_ = new RepeatedFieldBuilderV3<>(this.pairs_, ((this.bitField0_ & 0x1) != 0), getParentForChildren(), isClean());
          this.pairs_ = null;
        } 
        return this.pairsBuilder_;
      }

      /**
       * Starts in list mode with the shared empty list, unless maybeForceBuilderInitialization
       * switches to builder mode.
       */
      private Builder() {
        this.pairs_ = Collections.emptyList();
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.pairs_ = Collections.emptyList();
        maybeForceBuilderInitialization();
      }
    }
  }

  /**
   * Read view shared by Pairs and Pairs.Builder; on a builder in builder mode, getPairsOrBuilder
   * and getPairsOrBuilderList may hand back live Pair builders instead of built messages.
   */
  public static interface PairsOrBuilder extends MessageOrBuilder {
    Kv.Pair getPairs(int index);

    int getPairsCount();

    List<Kv.Pair> getPairsList();

    Kv.PairOrBuilder getPairsOrBuilder(int index);

    List<? extends Kv.PairOrBuilder> getPairsOrBuilderList();
  }
}
