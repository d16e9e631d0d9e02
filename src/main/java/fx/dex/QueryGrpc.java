/*
 * Client and server wiring for a remote service named fx.dex.Query, whose nineteen operations each
 * take one protobuf request and return one protobuf response. Each operation has a
 * MethodDescriptor that is built on first use and cached in a volatile static field under a lock
 * on the QueryGrpc class. That descriptor fixes the operation's wire name and the marshallers for
 * its message types. Three stub flavours (observer callbacks, blocking, ListenableFuture) send
 * calls over a Channel using those cached descriptors. On the server, bindService routes each
 * incoming call through MethodHandlers, which switches on a small integer id to reach the matching
 * QueryImplBase override.
 */
package fx.dex;

import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;

import io.grpc.protobuf.ProtoUtils;

public final class QueryGrpc {

  /**
   * Only static members are used, so the private constructor keeps the holder from being
   * instantiated. Stubs come from the newStub, newBlockingStub and newFutureStub factories
   * instead.
   */
  private QueryGrpc() {}

  /**
   * The service name that getServiceDescriptor registers. Every descriptor getter passes the same
   * text as a literal to generateFullMethodName, so the constant and those literals must stay
   * identical.
   */
  public static final String SERVICE_NAME = "fx.dex.Query";

  /**
   * Cache for the QueryParams descriptor: null until getQueryParamsMethod first runs, then set
   * once and never replaced. volatile makes a descriptor written inside the lock visible, fully
   * built, to threads that read it without locking.
   */
  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryParamsReq,
      fx.dex.QueryOuterClass.QueryParamsResp> getQueryParamsMethod;

  /**
   * Returns the one shared descriptor for the unary QueryParams call, building it on first use.
   * Client stubs pass it to newCall, QueryImplBase passes it when replying UNIMPLEMENTED,
   * bindService registers it and getServiceDescriptor lists it, so all of them work with the same
   * object. The eighteen getters below repeat this pattern with other names and message types.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryParamsReq,
      fx.dex.QueryOuterClass.QueryParamsResp> getQueryParamsMethod() {
    // A local copy, so the volatile field is read only once on the common path where the
    // descriptor already exists.
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryParamsReq, fx.dex.QueryOuterClass.QueryParamsResp> getQueryParamsMethod;
    // Fast path: once the descriptor is built it is returned without taking the lock at all.
    if ((getQueryParamsMethod = QueryGrpc.getQueryParamsMethod) == null) {
      // The lock is the QueryGrpc class object, shared by every getter and by
      // getServiceDescriptor. Java monitors are reentrant, so getServiceDescriptor can call these
      // getters while it already holds the lock.
      synchronized (QueryGrpc.class) {
        // Checked again under the lock because another thread may have built and stored the
        // descriptor between the first check and this one. Without the recheck, two different
        // descriptor objects for the same operation could be handed out.
        if ((getQueryParamsMethod = QueryGrpc.getQueryParamsMethod) == null) {
          // Builds the descriptor and stores it in both places at once. generateFullMethodName
          // joins service and method with a slash, giving fx.dex.Query/QueryParams, the name sent
          // on the wire. The marshallers use the default instances as prototypes to parse bytes
          // into QueryParamsReq and QueryParamsResp. The volatile write happens only after build()
          // returns, so no reader sees a half-built descriptor.
          QueryGrpc.getQueryParamsMethod = getQueryParamsMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryParamsReq, fx.dex.QueryOuterClass.QueryParamsResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "fx.dex.Query", "QueryParams"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryParamsReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryParamsResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryParams"))
              .build();
        }
      }
    }
    // Returns the local, which holds either the value read on the fast path or the one just built,
    // and so avoids a second volatile read.
    return getQueryParamsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryOrdersRequest,
      fx.dex.QueryOuterClass.QueryOrdersResponse> getQueryOrdersMethod;

  /**
   * Same lazy, lock-guarded pattern for the unary call fx.dex.Query/QueryOrders. Its message types
   * are spelled QueryOrdersRequest and QueryOrdersResponse, unlike the Req/Resp pairs used by most
   * other operations, so check type names carefully when editing the marshallers.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryOrdersRequest,
      fx.dex.QueryOuterClass.QueryOrdersResponse> getQueryOrdersMethod() {
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryOrdersRequest, fx.dex.QueryOuterClass.QueryOrdersResponse> getQueryOrdersMethod;
    if ((getQueryOrdersMethod = QueryGrpc.getQueryOrdersMethod) == null) {
      synchronized (QueryGrpc.class) {
        if ((getQueryOrdersMethod = QueryGrpc.getQueryOrdersMethod) == null) {
          QueryGrpc.getQueryOrdersMethod = getQueryOrdersMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryOrdersRequest, fx.dex.QueryOuterClass.QueryOrdersResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "fx.dex.Query", "QueryOrders"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryOrdersRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryOrdersResponse.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryOrders"))
              .build();
        }
      }
    }
    return getQueryOrdersMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryOrderRequest,
      fx.dex.QueryOuterClass.QueryOrderResponse> getQueryOrderMethod;

  /**
   * Builds and caches the descriptor for fx.dex.Query/QueryOrder, the singular counterpart of
   * QueryOrders. The two differ by one letter in the method name string, the cache field and the
   * message types, so a copy-paste slip here would register one operation under the other's wire
   * name.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryOrderRequest,
      fx.dex.QueryOuterClass.QueryOrderResponse> getQueryOrderMethod() {
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryOrderRequest, fx.dex.QueryOuterClass.QueryOrderResponse> getQueryOrderMethod;
    if ((getQueryOrderMethod = QueryGrpc.getQueryOrderMethod) == null) {
      synchronized (QueryGrpc.class) {
        if ((getQueryOrderMethod = QueryGrpc.getQueryOrderMethod) == null) {
          QueryGrpc.getQueryOrderMethod = getQueryOrderMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryOrderRequest, fx.dex.QueryOuterClass.QueryOrderResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "fx.dex.Query", "QueryOrder"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryOrderRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryOrderResponse.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryOrder"))
              .build();
        }
      }
    }
    return getQueryOrderMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryOrderbookReq,
      fx.dex.QueryOuterClass.QueryOrderbookResp> getQueryOrderbookMethod;

  /**
   * Descriptor for fx.dex.Query/QueryOrderbook, exchanging a QueryOrderbookReq for a
   * QueryOrderbookResp. The string given to QueryMethodDescriptorSupplier must equal the method's
   * name in the protobuf service definition. findMethodByName matches exactly that text and
   * returns null for any other.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryOrderbookReq,
      fx.dex.QueryOuterClass.QueryOrderbookResp> getQueryOrderbookMethod() {
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryOrderbookReq, fx.dex.QueryOuterClass.QueryOrderbookResp> getQueryOrderbookMethod;
    if ((getQueryOrderbookMethod = QueryGrpc.getQueryOrderbookMethod) == null) {
      synchronized (QueryGrpc.class) {
        if ((getQueryOrderbookMethod = QueryGrpc.getQueryOrderbookMethod) == null) {
          QueryGrpc.getQueryOrderbookMethod = getQueryOrderbookMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryOrderbookReq, fx.dex.QueryOuterClass.QueryOrderbookResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "fx.dex.Query", "QueryOrderbook"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryOrderbookReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryOrderbookResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryOrderbook"))
              .build();
        }
      }
    }
    return getQueryOrderbookMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryPositionsReq,
      fx.dex.QueryOuterClass.QueryPositionsResp> getQueryPositionsMethod;

  /**
   * Descriptor for fx.dex.Query/QueryPositions, with QueryPositionsReq and QueryPositionsResp.
   * Like every descriptor here it is UNARY, which is why the stubs use the unary ClientCalls
   * helpers and bindService wraps it in ServerCalls.asyncUnaryCall.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryPositionsReq,
      fx.dex.QueryOuterClass.QueryPositionsResp> getQueryPositionsMethod() {
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryPositionsReq, fx.dex.QueryOuterClass.QueryPositionsResp> getQueryPositionsMethod;
    if ((getQueryPositionsMethod = QueryGrpc.getQueryPositionsMethod) == null) {
      synchronized (QueryGrpc.class) {
        if ((getQueryPositionsMethod = QueryGrpc.getQueryPositionsMethod) == null) {
          QueryGrpc.getQueryPositionsMethod = getQueryPositionsMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryPositionsReq, fx.dex.QueryOuterClass.QueryPositionsResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "fx.dex.Query", "QueryPositions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryPositionsReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryPositionsResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryPositions"))
              .build();
        }
      }
    }
    return getQueryPositionsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryPositionReq,
      fx.dex.QueryOuterClass.QueryPositionResp> getQueryPositionMethod;

  /**
   * Descriptor for fx.dex.Query/QueryPosition, the singular form beside QueryPositions. It has its
   * own cache field, so building one of the two never builds or replaces the other.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryPositionReq,
      fx.dex.QueryOuterClass.QueryPositionResp> getQueryPositionMethod() {
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryPositionReq, fx.dex.QueryOuterClass.QueryPositionResp> getQueryPositionMethod;
    if ((getQueryPositionMethod = QueryGrpc.getQueryPositionMethod) == null) {
      synchronized (QueryGrpc.class) {
        if ((getQueryPositionMethod = QueryGrpc.getQueryPositionMethod) == null) {
          QueryGrpc.getQueryPositionMethod = getQueryPositionMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryPositionReq, fx.dex.QueryOuterClass.QueryPositionResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "fx.dex.Query", "QueryPosition"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryPositionReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryPositionResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryPosition"))
              .build();
        }
      }
    }
    return getQueryPositionMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryFundingReq,
      fx.dex.QueryOuterClass.QueryFundingResp> getQueryFundingMethod;

  /**
   * Descriptor for fx.dex.Query/QueryFunding. The build is triggered by whichever comes first: a
   * stub call, a QueryImplBase default reply, bindService or getServiceDescriptor. Every later
   * call returns the cached object.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryFundingReq,
      fx.dex.QueryOuterClass.QueryFundingResp> getQueryFundingMethod() {
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryFundingReq, fx.dex.QueryOuterClass.QueryFundingResp> getQueryFundingMethod;
    if ((getQueryFundingMethod = QueryGrpc.getQueryFundingMethod) == null) {
      synchronized (QueryGrpc.class) {
        if ((getQueryFundingMethod = QueryGrpc.getQueryFundingMethod) == null) {
          QueryGrpc.getQueryFundingMethod = getQueryFundingMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryFundingReq, fx.dex.QueryOuterClass.QueryFundingResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "fx.dex.Query", "QueryFunding"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryFundingReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryFundingResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryFunding"))
              .build();
        }
      }
    }
    return getQueryFundingMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryPairFundingRatesReq,
      fx.dex.QueryOuterClass.QueryPairFundingRatesResp> getQueryPairFundingRatesMethod;

  /**
   * Descriptor for fx.dex.Query/QueryPairFundingRates. ProtoUtils.marshaller serializes
   * QueryPairFundingRatesReq and parses QueryPairFundingRatesResp in the protobuf binary format,
   * so both ends must be compiled from the same message definitions.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryPairFundingRatesReq,
      fx.dex.QueryOuterClass.QueryPairFundingRatesResp> getQueryPairFundingRatesMethod() {
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryPairFundingRatesReq, fx.dex.QueryOuterClass.QueryPairFundingRatesResp> getQueryPairFundingRatesMethod;
    if ((getQueryPairFundingRatesMethod = QueryGrpc.getQueryPairFundingRatesMethod) == null) {
      synchronized (QueryGrpc.class) {
        if ((getQueryPairFundingRatesMethod = QueryGrpc.getQueryPairFundingRatesMethod) == null) {
          QueryGrpc.getQueryPairFundingRatesMethod = getQueryPairFundingRatesMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryPairFundingRatesReq, fx.dex.QueryOuterClass.QueryPairFundingRatesResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "fx.dex.Query", "QueryPairFundingRates"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryPairFundingRatesReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryPairFundingRatesResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryPairFundingRates"))
              .build();
        }
      }
    }
    return getQueryPairFundingRatesMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryFundingTimeReq,
      fx.dex.QueryOuterClass.QueryFundingTimeResp> getQueryFundingTimeMethod;

  /**
   * Descriptor for fx.dex.Query/QueryFundingTime. setSampledToLocalTracing(true) lets calls of
   * this method be sampled into the library's local tracing; every descriptor in this class sets
   * it the same way.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryFundingTimeReq,
      fx.dex.QueryOuterClass.QueryFundingTimeResp> getQueryFundingTimeMethod() {
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryFundingTimeReq, fx.dex.QueryOuterClass.QueryFundingTimeResp> getQueryFundingTimeMethod;
    if ((getQueryFundingTimeMethod = QueryGrpc.getQueryFundingTimeMethod) == null) {
      synchronized (QueryGrpc.class) {
        if ((getQueryFundingTimeMethod = QueryGrpc.getQueryFundingTimeMethod) == null) {
          QueryGrpc.getQueryFundingTimeMethod = getQueryFundingTimeMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryFundingTimeReq, fx.dex.QueryOuterClass.QueryFundingTimeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "fx.dex.Query", "QueryFundingTime"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryFundingTimeReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryFundingTimeResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryFundingTime"))
              .build();
        }
      }
    }
    return getQueryFundingTimeMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryDealPriceReq,
      fx.dex.QueryOuterClass.QueryDealPriceResp> getQueryDealPriceMethod;

  /**
   * Descriptor for fx.dex.Query/QueryDealPrice, with QueryDealPriceReq and QueryDealPriceResp. The
   * response marshaller serializes replies on the server and parses them on the client, so a type
   * mismatch on either side breaks the call.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryDealPriceReq,
      fx.dex.QueryOuterClass.QueryDealPriceResp> getQueryDealPriceMethod() {
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryDealPriceReq, fx.dex.QueryOuterClass.QueryDealPriceResp> getQueryDealPriceMethod;
    if ((getQueryDealPriceMethod = QueryGrpc.getQueryDealPriceMethod) == null) {
      synchronized (QueryGrpc.class) {
        if ((getQueryDealPriceMethod = QueryGrpc.getQueryDealPriceMethod) == null) {
          QueryGrpc.getQueryDealPriceMethod = getQueryDealPriceMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryDealPriceReq, fx.dex.QueryOuterClass.QueryDealPriceResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "fx.dex.Query", "QueryDealPrice"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryDealPriceReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryDealPriceResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryDealPrice"))
              .build();
        }
      }
    }
    return getQueryDealPriceMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryPairPriceReq,
      fx.dex.QueryOuterClass.QueryPairPriceResp> getQueryPairPriceMethod;

  /**
   * Descriptor for fx.dex.Query/QueryPairPrice. Because of the double check under the QueryGrpc
   * lock, it is built at most once per loaded class, and concurrent first callers all receive the
   * same instance.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryPairPriceReq,
      fx.dex.QueryOuterClass.QueryPairPriceResp> getQueryPairPriceMethod() {
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryPairPriceReq, fx.dex.QueryOuterClass.QueryPairPriceResp> getQueryPairPriceMethod;
    if ((getQueryPairPriceMethod = QueryGrpc.getQueryPairPriceMethod) == null) {
      synchronized (QueryGrpc.class) {
        if ((getQueryPairPriceMethod = QueryGrpc.getQueryPairPriceMethod) == null) {
          QueryGrpc.getQueryPairPriceMethod = getQueryPairPriceMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryPairPriceReq, fx.dex.QueryOuterClass.QueryPairPriceResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "fx.dex.Query", "QueryPairPrice"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryPairPriceReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryPairPriceResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryPairPrice"))
              .build();
        }
      }
    }
    return getQueryPairPriceMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryMatchResultReq,
      fx.dex.QueryOuterClass.QueryMatchResultResp> getQueryMatchResultMethod;

  /**
   * Descriptor for fx.dex.Query/QueryMatchResult, pairing QueryMatchResultReq with
   * QueryMatchResultResp. MethodHandlers reaches the matching override through id 11, which
   * bindService attaches to this descriptor.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryMatchResultReq,
      fx.dex.QueryOuterClass.QueryMatchResultResp> getQueryMatchResultMethod() {
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryMatchResultReq, fx.dex.QueryOuterClass.QueryMatchResultResp> getQueryMatchResultMethod;
    if ((getQueryMatchResultMethod = QueryGrpc.getQueryMatchResultMethod) == null) {
      synchronized (QueryGrpc.class) {
        if ((getQueryMatchResultMethod = QueryGrpc.getQueryMatchResultMethod) == null) {
          QueryGrpc.getQueryMatchResultMethod = getQueryMatchResultMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryMatchResultReq, fx.dex.QueryOuterClass.QueryMatchResultResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "fx.dex.Query", "QueryMatchResult"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryMatchResultReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryMatchResultResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryMatchResult"))
              .build();
        }
      }
    }
    return getQueryMatchResultMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryMarkPriceReq,
      fx.dex.QueryOuterClass.QueryMarkPriceResp> getQueryMarkPriceMethod;

  /**
   * Descriptor for fx.dex.Query/QueryMarkPrice. It is a separate operation from
   * QueryMarkAndOraclePrice below, with its own message types and cache field, not an option on
   * that call.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryMarkPriceReq,
      fx.dex.QueryOuterClass.QueryMarkPriceResp> getQueryMarkPriceMethod() {
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryMarkPriceReq, fx.dex.QueryOuterClass.QueryMarkPriceResp> getQueryMarkPriceMethod;
    if ((getQueryMarkPriceMethod = QueryGrpc.getQueryMarkPriceMethod) == null) {
      synchronized (QueryGrpc.class) {
        if ((getQueryMarkPriceMethod = QueryGrpc.getQueryMarkPriceMethod) == null) {
          QueryGrpc.getQueryMarkPriceMethod = getQueryMarkPriceMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryMarkPriceReq, fx.dex.QueryOuterClass.QueryMarkPriceResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "fx.dex.Query", "QueryMarkPrice"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryMarkPriceReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryMarkPriceResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryMarkPrice"))
              .build();
        }
      }
    }
    return getQueryMarkPriceMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryMarkAndOraclePriceReq,
      fx.dex.QueryOuterClass.QueryMarkAndOraclePriceResp> getQueryMarkAndOraclePriceMethod;

  /**
   * Descriptor for fx.dex.Query/QueryMarkAndOraclePrice, exchanging QueryMarkAndOraclePriceReq and
   * QueryMarkAndOraclePriceResp. It is the fourteenth entry in getServiceDescriptor and carries
   * dispatch id 13.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryMarkAndOraclePriceReq,
      fx.dex.QueryOuterClass.QueryMarkAndOraclePriceResp> getQueryMarkAndOraclePriceMethod() {
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryMarkAndOraclePriceReq, fx.dex.QueryOuterClass.QueryMarkAndOraclePriceResp> getQueryMarkAndOraclePriceMethod;
    if ((getQueryMarkAndOraclePriceMethod = QueryGrpc.getQueryMarkAndOraclePriceMethod) == null) {
      synchronized (QueryGrpc.class) {
        if ((getQueryMarkAndOraclePriceMethod = QueryGrpc.getQueryMarkAndOraclePriceMethod) == null) {
          QueryGrpc.getQueryMarkAndOraclePriceMethod = getQueryMarkAndOraclePriceMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryMarkAndOraclePriceReq, fx.dex.QueryOuterClass.QueryMarkAndOraclePriceResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "fx.dex.Query", "QueryMarkAndOraclePrice"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryMarkAndOraclePriceReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryMarkAndOraclePriceResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryMarkAndOraclePrice"))
              .build();
        }
      }
    }
    return getQueryMarkAndOraclePriceMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryLiquidationPriceReq,
      fx.dex.QueryOuterClass.QueryLiquidationPriceResp> getQueryLiquidationPriceMethod;

  /**
   * Descriptor for fx.dex.Query/QueryLiquidationPrice, with QueryLiquidationPriceReq and
   * QueryLiquidationPriceResp. The pattern is identical to getQueryParamsMethod; only the name
   * string, the cache field and the message types change.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryLiquidationPriceReq,
      fx.dex.QueryOuterClass.QueryLiquidationPriceResp> getQueryLiquidationPriceMethod() {
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryLiquidationPriceReq, fx.dex.QueryOuterClass.QueryLiquidationPriceResp> getQueryLiquidationPriceMethod;
    if ((getQueryLiquidationPriceMethod = QueryGrpc.getQueryLiquidationPriceMethod) == null) {
      synchronized (QueryGrpc.class) {
        if ((getQueryLiquidationPriceMethod = QueryGrpc.getQueryLiquidationPriceMethod) == null) {
          QueryGrpc.getQueryLiquidationPriceMethod = getQueryLiquidationPriceMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryLiquidationPriceReq, fx.dex.QueryOuterClass.QueryLiquidationPriceResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "fx.dex.Query", "QueryLiquidationPrice"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryLiquidationPriceReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryLiquidationPriceResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryLiquidationPrice"))
              .build();
        }
      }
    }
    return getQueryLiquidationPriceMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryMAReq,
      fx.dex.QueryOuterClass.QueryMAResp> getQueryMovingAverageMethod;

  /**
   * Descriptor for fx.dex.Query/QueryMovingAverage. Its message types are named QueryMAReq and
   * QueryMAResp, while the wire name and the supplier key use QueryMovingAverage, so searching for
   * one name will not find the other.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryMAReq,
      fx.dex.QueryOuterClass.QueryMAResp> getQueryMovingAverageMethod() {
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryMAReq, fx.dex.QueryOuterClass.QueryMAResp> getQueryMovingAverageMethod;
    if ((getQueryMovingAverageMethod = QueryGrpc.getQueryMovingAverageMethod) == null) {
      synchronized (QueryGrpc.class) {
        if ((getQueryMovingAverageMethod = QueryGrpc.getQueryMovingAverageMethod) == null) {
          QueryGrpc.getQueryMovingAverageMethod = getQueryMovingAverageMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryMAReq, fx.dex.QueryOuterClass.QueryMAResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "fx.dex.Query", "QueryMovingAverage"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryMAReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryMAResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryMovingAverage"))
              .build();
        }
      }
    }
    return getQueryMovingAverageMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryStoreStatisticReq,
      fx.dex.QueryOuterClass.QueryStoreStatisticResp> getQueryStoreStatisticMethod;

  /**
   * Descriptor for fx.dex.Query/QueryStoreStatistic, with QueryStoreStatisticReq and
   * QueryStoreStatisticResp. Like the rest, it resolves its protobuf method descriptor lazily
   * through the supplier key QueryStoreStatistic.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryStoreStatisticReq,
      fx.dex.QueryOuterClass.QueryStoreStatisticResp> getQueryStoreStatisticMethod() {
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryStoreStatisticReq, fx.dex.QueryOuterClass.QueryStoreStatisticResp> getQueryStoreStatisticMethod;
    if ((getQueryStoreStatisticMethod = QueryGrpc.getQueryStoreStatisticMethod) == null) {
      synchronized (QueryGrpc.class) {
        if ((getQueryStoreStatisticMethod = QueryGrpc.getQueryStoreStatisticMethod) == null) {
          QueryGrpc.getQueryStoreStatisticMethod = getQueryStoreStatisticMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryStoreStatisticReq, fx.dex.QueryOuterClass.QueryStoreStatisticResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "fx.dex.Query", "QueryStoreStatistic"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryStoreStatisticReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryStoreStatisticResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryStoreStatistic"))
              .build();
        }
      }
    }
    return getQueryStoreStatisticMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryIsFundingReq,
      fx.dex.QueryOuterClass.QueryIsFundingResp> getQueryIsFundingMethod;

  /**
   * Descriptor for fx.dex.Query/QueryIsFunding, distinct from QueryFunding. It has its own wire
   * name, message types and dispatch id 17.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryIsFundingReq,
      fx.dex.QueryOuterClass.QueryIsFundingResp> getQueryIsFundingMethod() {
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryIsFundingReq, fx.dex.QueryOuterClass.QueryIsFundingResp> getQueryIsFundingMethod;
    if ((getQueryIsFundingMethod = QueryGrpc.getQueryIsFundingMethod) == null) {
      synchronized (QueryGrpc.class) {
        if ((getQueryIsFundingMethod = QueryGrpc.getQueryIsFundingMethod) == null) {
          QueryGrpc.getQueryIsFundingMethod = getQueryIsFundingMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryIsFundingReq, fx.dex.QueryOuterClass.QueryIsFundingResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "fx.dex.Query", "QueryIsFunding"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryIsFundingReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryIsFundingResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryIsFunding"))
              .build();
        }
      }
    }
    return getQueryIsFundingMethod;
  }

  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryFundingRateReq,
      fx.dex.QueryOuterClass.QueryFundingRateResp> getQueryFundingRateMethod;

  /**
   * Descriptor for fx.dex.Query/QueryFundingRate, the last operation, with dispatch id 18. It is
   * separate from QueryPairFundingRates despite the similar name.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryFundingRateReq,
      fx.dex.QueryOuterClass.QueryFundingRateResp> getQueryFundingRateMethod() {
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryFundingRateReq, fx.dex.QueryOuterClass.QueryFundingRateResp> getQueryFundingRateMethod;
    if ((getQueryFundingRateMethod = QueryGrpc.getQueryFundingRateMethod) == null) {
      synchronized (QueryGrpc.class) {
        if ((getQueryFundingRateMethod = QueryGrpc.getQueryFundingRateMethod) == null) {
          QueryGrpc.getQueryFundingRateMethod = getQueryFundingRateMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryFundingRateReq, fx.dex.QueryOuterClass.QueryFundingRateResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "fx.dex.Query", "QueryFundingRate"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryFundingRateReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryFundingRateResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryFundingRate"))
              .build();
        }
      }
    }
    return getQueryFundingRateMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static QueryStub newStub(io.grpc.Channel channel) {
    // AbstractAsyncStub.newStub uses this factory to create the first stub with default
    // CallOptions, which carry no deadline. The anonymous factory is the only outside path to the
    // private QueryStub constructor.
    return io.grpc.stub.AbstractAsyncStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<QueryStub>() {
      @java.lang.Override
      public QueryStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
        // Produces the stub for whatever channel and options the base class hands in.
        return new QueryStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static QueryBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory shape for the blocking flavour. Each call on the resulting stub holds the
    // calling thread until the single reply arrives or the call fails.
    return io.grpc.stub.AbstractBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<QueryBlockingStub>() {
      @java.lang.Override
      public QueryBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
        return new QueryBlockingStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static QueryFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory shape for the future flavour. Calls return a ListenableFuture immediately
    // instead of blocking or taking an observer.
    return io.grpc.stub.AbstractFutureStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<QueryFutureStub>() {
      @java.lang.Override
      public QueryFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
        return new QueryFutureStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Server-side base class: subclass it, override the operations the server supports, and register
   * the definition returned by bindService with a server. An operation that is not overridden
   * still answers, but with an UNIMPLEMENTED status, so clients get an error rather than waiting.
   */
  public static abstract class QueryImplBase {

    /**
     * Default reply: asyncUnimplementedUnaryCall closes the observer with an UNIMPLEMENTED error
     * naming fx.dex.Query/QueryParams. An override must finish the call itself, normally with
     * onNext carrying one QueryParamsResp followed by onCompleted, or else with onError.
     */
    public void queryParams(fx.dex.QueryOuterClass.QueryParamsReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryParamsResp> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getQueryParamsMethod(), responseObserver);
    }

    /**
     * Default for QueryOrders. Overrides receive the request already parsed by the
     * QueryOrdersRequest marshaller and answer through the observer, possibly from another thread.
     */
    public void queryOrders(fx.dex.QueryOuterClass.QueryOrdersRequest request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryOrdersResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getQueryOrdersMethod(), responseObserver);
    }

    public void queryOrder(fx.dex.QueryOuterClass.QueryOrderRequest request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryOrderResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getQueryOrderMethod(), responseObserver);
    }

    public void queryOrderbook(fx.dex.QueryOuterClass.QueryOrderbookReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryOrderbookResp> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getQueryOrderbookMethod(), responseObserver);
    }

    public void queryPositions(fx.dex.QueryOuterClass.QueryPositionsReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryPositionsResp> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getQueryPositionsMethod(), responseObserver);
    }

    /**
     * Default for QueryPosition. Each default looks up its own descriptor, so the UNIMPLEMENTED
     * status names the exact operation the client called.
     */
    public void queryPosition(fx.dex.QueryOuterClass.QueryPositionReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryPositionResp> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getQueryPositionMethod(), responseObserver);
    }

    public void queryFunding(fx.dex.QueryOuterClass.QueryFundingReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryFundingResp> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getQueryFundingMethod(), responseObserver);
    }

    public void queryPairFundingRates(fx.dex.QueryOuterClass.QueryPairFundingRatesReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryPairFundingRatesResp> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getQueryPairFundingRatesMethod(), responseObserver);
    }

    public void queryFundingTime(fx.dex.QueryOuterClass.QueryFundingTimeReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryFundingTimeResp> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getQueryFundingTimeMethod(), responseObserver);
    }

    public void queryDealPrice(fx.dex.QueryOuterClass.QueryDealPriceReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryDealPriceResp> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getQueryDealPriceMethod(), responseObserver);
    }

    public void queryPairPrice(fx.dex.QueryOuterClass.QueryPairPriceReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryPairPriceResp> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getQueryPairPriceMethod(), responseObserver);
    }

    public void queryMatchResult(fx.dex.QueryOuterClass.QueryMatchResultReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryMatchResultResp> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getQueryMatchResultMethod(), responseObserver);
    }

    public void queryMarkPrice(fx.dex.QueryOuterClass.QueryMarkPriceReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryMarkPriceResp> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getQueryMarkPriceMethod(), responseObserver);
    }

    public void queryMarkAndOraclePrice(fx.dex.QueryOuterClass.QueryMarkAndOraclePriceReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryMarkAndOraclePriceResp> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getQueryMarkAndOraclePriceMethod(), responseObserver);
    }

    public void queryLiquidationPrice(fx.dex.QueryOuterClass.QueryLiquidationPriceReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryLiquidationPriceResp> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getQueryLiquidationPriceMethod(), responseObserver);
    }

    /**
     * Default for QueryMovingAverage. The override must keep this name and the
     * QueryMAReq/QueryMAResp types, because MethodHandlers calls this exact method signature.
     */
    public void queryMovingAverage(fx.dex.QueryOuterClass.QueryMAReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryMAResp> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getQueryMovingAverageMethod(), responseObserver);
    }

    public void queryStoreStatistic(fx.dex.QueryOuterClass.QueryStoreStatisticReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryStoreStatisticResp> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getQueryStoreStatisticMethod(), responseObserver);
    }

    public void queryIsFunding(fx.dex.QueryOuterClass.QueryIsFundingReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryIsFundingResp> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getQueryIsFundingMethod(), responseObserver);
    }

    /**
     * Default for QueryFundingRate. As with the other defaults, calling super from an override
     * would close the call with UNIMPLEMENTED.
     */
    public void queryFundingRate(fx.dex.QueryOuterClass.QueryFundingRateReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryFundingRateResp> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getQueryFundingRateMethod(), responseObserver);
    }

    /**
     * Builds the routing table a server uses for this instance. Each addMethod pairs a descriptor
     * with asyncUnaryCall wrapping a MethodHandlers that holds this object and an id, so
     * fx.dex.Query/QueryOrders reaches MethodHandlers with id 1 and then queryOrders here. build()
     * checks the handlers against getServiceDescriptor(), so adding an operation means updating
     * both lists and the id switch. It is final, but overrides are still reached through virtual
     * dispatch.
     */
    public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getQueryParamsMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryParamsReq,
                fx.dex.QueryOuterClass.QueryParamsResp>(
                  this, METHODID_QUERY_PARAMS)))
          .addMethod(
            getQueryOrdersMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryOrdersRequest,
                fx.dex.QueryOuterClass.QueryOrdersResponse>(
                  this, METHODID_QUERY_ORDERS)))
          .addMethod(
            getQueryOrderMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryOrderRequest,
                fx.dex.QueryOuterClass.QueryOrderResponse>(
                  this, METHODID_QUERY_ORDER)))
          .addMethod(
            getQueryOrderbookMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryOrderbookReq,
                fx.dex.QueryOuterClass.QueryOrderbookResp>(
                  this, METHODID_QUERY_ORDERBOOK)))
          .addMethod(
            getQueryPositionsMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryPositionsReq,
                fx.dex.QueryOuterClass.QueryPositionsResp>(
                  this, METHODID_QUERY_POSITIONS)))
          .addMethod(
            getQueryPositionMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryPositionReq,
                fx.dex.QueryOuterClass.QueryPositionResp>(
                  this, METHODID_QUERY_POSITION)))
          .addMethod(
            getQueryFundingMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryFundingReq,
                fx.dex.QueryOuterClass.QueryFundingResp>(
                  this, METHODID_QUERY_FUNDING)))
          .addMethod(
            getQueryPairFundingRatesMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryPairFundingRatesReq,
                fx.dex.QueryOuterClass.QueryPairFundingRatesResp>(
                  this, METHODID_QUERY_PAIR_FUNDING_RATES)))
          .addMethod(
            getQueryFundingTimeMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryFundingTimeReq,
                fx.dex.QueryOuterClass.QueryFundingTimeResp>(
                  this, METHODID_QUERY_FUNDING_TIME)))
          .addMethod(
            getQueryDealPriceMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryDealPriceReq,
                fx.dex.QueryOuterClass.QueryDealPriceResp>(
                  this, METHODID_QUERY_DEAL_PRICE)))
          .addMethod(
            getQueryPairPriceMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryPairPriceReq,
                fx.dex.QueryOuterClass.QueryPairPriceResp>(
                  this, METHODID_QUERY_PAIR_PRICE)))
          .addMethod(
            getQueryMatchResultMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryMatchResultReq,
                fx.dex.QueryOuterClass.QueryMatchResultResp>(
                  this, METHODID_QUERY_MATCH_RESULT)))
          .addMethod(
            getQueryMarkPriceMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryMarkPriceReq,
                fx.dex.QueryOuterClass.QueryMarkPriceResp>(
                  this, METHODID_QUERY_MARK_PRICE)))
          .addMethod(
            getQueryMarkAndOraclePriceMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryMarkAndOraclePriceReq,
                fx.dex.QueryOuterClass.QueryMarkAndOraclePriceResp>(
                  this, METHODID_QUERY_MARK_AND_ORACLE_PRICE)))
          .addMethod(
            getQueryLiquidationPriceMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryLiquidationPriceReq,
                fx.dex.QueryOuterClass.QueryLiquidationPriceResp>(
                  this, METHODID_QUERY_LIQUIDATION_PRICE)))
          .addMethod(
            getQueryMovingAverageMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryMAReq,
                fx.dex.QueryOuterClass.QueryMAResp>(
                  this, METHODID_QUERY_MOVING_AVERAGE)))
          .addMethod(
            getQueryStoreStatisticMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryStoreStatisticReq,
                fx.dex.QueryOuterClass.QueryStoreStatisticResp>(
                  this, METHODID_QUERY_STORE_STATISTIC)))
          .addMethod(
            getQueryIsFundingMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryIsFundingReq,
                fx.dex.QueryOuterClass.QueryIsFundingResp>(
                  this, METHODID_QUERY_IS_FUNDING)))
          .addMethod(
            getQueryFundingRateMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryFundingRateReq,
                fx.dex.QueryOuterClass.QueryFundingRateResp>(
                  this, METHODID_QUERY_FUNDING_RATE)))
          .build();
    }
  }

  /**
   * Callback-style client: each call returns at once and reports the outcome on the given
   * StreamObserver. Success arrives as onNext with the single response followed by onCompleted;
   * failure arrives as onError with the failing status. Instances are immutable, and the inherited
   * with... methods create modified copies through build.
   */
  public static final class QueryStub extends io.grpc.stub.AbstractAsyncStub<QueryStub> {
    /**
     * Private, so instances come only from newStub or from build.
     */
    private QueryStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * The inherited with... methods, such as withDeadlineAfter, call this to make a copy that
     * shares the channel but carries the changed options. It returns QueryStub so those copies
     * keep the call methods below.
     */
    @java.lang.Override
    protected QueryStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new QueryStub(channel, callOptions);
    }

    /**
     * Each call opens a fresh ClientCall on the channel with this stub's current options, so
     * settings such as a deadline or compression travel with the call. The observer may be invoked
     * on a channel executor thread rather than the caller's.
     */
    public void queryParams(fx.dex.QueryOuterClass.QueryParamsReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryParamsResp> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryParamsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous QueryOrders. Nothing is returned; the QueryOrdersResponse, or the error status,
     * goes only to the observer.
     */
    public void queryOrders(fx.dex.QueryOuterClass.QueryOrdersRequest request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryOrdersResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryOrdersMethod(), getCallOptions()), request, responseObserver);
    }

    public void queryOrder(fx.dex.QueryOuterClass.QueryOrderRequest request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryOrderResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryOrderMethod(), getCallOptions()), request, responseObserver);
    }

    public void queryOrderbook(fx.dex.QueryOuterClass.QueryOrderbookReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryOrderbookResp> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryOrderbookMethod(), getCallOptions()), request, responseObserver);
    }

    public void queryPositions(fx.dex.QueryOuterClass.QueryPositionsReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryPositionsResp> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryPositionsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous QueryPosition. It uses getQueryPositionMethod, not the plural getter, so a
     * mix-up here would call the wrong remote operation.
     */
    public void queryPosition(fx.dex.QueryOuterClass.QueryPositionReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryPositionResp> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryPositionMethod(), getCallOptions()), request, responseObserver);
    }

    public void queryFunding(fx.dex.QueryOuterClass.QueryFundingReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryFundingResp> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryFundingMethod(), getCallOptions()), request, responseObserver);
    }

    public void queryPairFundingRates(fx.dex.QueryOuterClass.QueryPairFundingRatesReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryPairFundingRatesResp> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryPairFundingRatesMethod(), getCallOptions()), request, responseObserver);
    }

    public void queryFundingTime(fx.dex.QueryOuterClass.QueryFundingTimeReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryFundingTimeResp> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryFundingTimeMethod(), getCallOptions()), request, responseObserver);
    }

    public void queryDealPrice(fx.dex.QueryOuterClass.QueryDealPriceReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryDealPriceResp> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryDealPriceMethod(), getCallOptions()), request, responseObserver);
    }

    public void queryPairPrice(fx.dex.QueryOuterClass.QueryPairPriceReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryPairPriceResp> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryPairPriceMethod(), getCallOptions()), request, responseObserver);
    }

    public void queryMatchResult(fx.dex.QueryOuterClass.QueryMatchResultReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryMatchResultResp> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryMatchResultMethod(), getCallOptions()), request, responseObserver);
    }

    public void queryMarkPrice(fx.dex.QueryOuterClass.QueryMarkPriceReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryMarkPriceResp> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryMarkPriceMethod(), getCallOptions()), request, responseObserver);
    }

    public void queryMarkAndOraclePrice(fx.dex.QueryOuterClass.QueryMarkAndOraclePriceReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryMarkAndOraclePriceResp> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryMarkAndOraclePriceMethod(), getCallOptions()), request, responseObserver);
    }

    public void queryLiquidationPrice(fx.dex.QueryOuterClass.QueryLiquidationPriceReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryLiquidationPriceResp> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryLiquidationPriceMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous QueryMovingAverage, sending a QueryMAReq and delivering a QueryMAResp to the
     * observer.
     */
    public void queryMovingAverage(fx.dex.QueryOuterClass.QueryMAReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryMAResp> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryMovingAverageMethod(), getCallOptions()), request, responseObserver);
    }

    public void queryStoreStatistic(fx.dex.QueryOuterClass.QueryStoreStatisticReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryStoreStatisticResp> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryStoreStatisticMethod(), getCallOptions()), request, responseObserver);
    }

    public void queryIsFunding(fx.dex.QueryOuterClass.QueryIsFundingReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryIsFundingResp> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryIsFundingMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous QueryFundingRate. Like every method in this class, it starts exactly one unary
     * call per invocation.
     */
    public void queryFundingRate(fx.dex.QueryOuterClass.QueryFundingRateReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryFundingRateResp> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryFundingRateMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Synchronous client: each method waits on the calling thread for the single response and
   * returns it. A failed call surfaces as a StatusRuntimeException instead of a return value, so
   * callers catch that to read the status.
   */
  public static final class QueryBlockingStub extends io.grpc.stub.AbstractBlockingStub<QueryBlockingStub> {
    /**
     * Private, so instances come only from newBlockingStub or from build.
     */
    private QueryBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by the inherited with... methods to copy the stub with changed options while keeping
     * the blocking call methods.
     */
    @java.lang.Override
    protected QueryBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new QueryBlockingStub(channel, callOptions);
    }

    /**
     * blockingUnaryCall takes the channel and descriptor directly and creates the call itself,
     * unlike the other two flavours, which call newCall here. Without a deadline in the options,
     * the wait has no time limit.
     */
    public fx.dex.QueryOuterClass.QueryParamsResp queryParams(fx.dex.QueryOuterClass.QueryParamsReq request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getQueryParamsMethod(), getCallOptions(), request);
    }

    /**
     * Blocking QueryOrders, returning the QueryOrdersResponse or throwing when the call ends with
     * a non-OK status.
     */
    public fx.dex.QueryOuterClass.QueryOrdersResponse queryOrders(fx.dex.QueryOuterClass.QueryOrdersRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getQueryOrdersMethod(), getCallOptions(), request);
    }

    public fx.dex.QueryOuterClass.QueryOrderResponse queryOrder(fx.dex.QueryOuterClass.QueryOrderRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getQueryOrderMethod(), getCallOptions(), request);
    }

    public fx.dex.QueryOuterClass.QueryOrderbookResp queryOrderbook(fx.dex.QueryOuterClass.QueryOrderbookReq request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getQueryOrderbookMethod(), getCallOptions(), request);
    }

    public fx.dex.QueryOuterClass.QueryPositionsResp queryPositions(fx.dex.QueryOuterClass.QueryPositionsReq request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getQueryPositionsMethod(), getCallOptions(), request);
    }

    public fx.dex.QueryOuterClass.QueryPositionResp queryPosition(fx.dex.QueryOuterClass.QueryPositionReq request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getQueryPositionMethod(), getCallOptions(), request);
    }

    public fx.dex.QueryOuterClass.QueryFundingResp queryFunding(fx.dex.QueryOuterClass.QueryFundingReq request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getQueryFundingMethod(), getCallOptions(), request);
    }

    public fx.dex.QueryOuterClass.QueryPairFundingRatesResp queryPairFundingRates(fx.dex.QueryOuterClass.QueryPairFundingRatesReq request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getQueryPairFundingRatesMethod(), getCallOptions(), request);
    }

    public fx.dex.QueryOuterClass.QueryFundingTimeResp queryFundingTime(fx.dex.QueryOuterClass.QueryFundingTimeReq request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getQueryFundingTimeMethod(), getCallOptions(), request);
    }

    public fx.dex.QueryOuterClass.QueryDealPriceResp queryDealPrice(fx.dex.QueryOuterClass.QueryDealPriceReq request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getQueryDealPriceMethod(), getCallOptions(), request);
    }

    public fx.dex.QueryOuterClass.QueryPairPriceResp queryPairPrice(fx.dex.QueryOuterClass.QueryPairPriceReq request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getQueryPairPriceMethod(), getCallOptions(), request);
    }

    public fx.dex.QueryOuterClass.QueryMatchResultResp queryMatchResult(fx.dex.QueryOuterClass.QueryMatchResultReq request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getQueryMatchResultMethod(), getCallOptions(), request);
    }

    public fx.dex.QueryOuterClass.QueryMarkPriceResp queryMarkPrice(fx.dex.QueryOuterClass.QueryMarkPriceReq request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getQueryMarkPriceMethod(), getCallOptions(), request);
    }

    public fx.dex.QueryOuterClass.QueryMarkAndOraclePriceResp queryMarkAndOraclePrice(fx.dex.QueryOuterClass.QueryMarkAndOraclePriceReq request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getQueryMarkAndOraclePriceMethod(), getCallOptions(), request);
    }

    public fx.dex.QueryOuterClass.QueryLiquidationPriceResp queryLiquidationPrice(fx.dex.QueryOuterClass.QueryLiquidationPriceReq request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getQueryLiquidationPriceMethod(), getCallOptions(), request);
    }

    /**
     * Blocking QueryMovingAverage, with the QueryMAReq and QueryMAResp types under the method name
     * queryMovingAverage.
     */
    public fx.dex.QueryOuterClass.QueryMAResp queryMovingAverage(fx.dex.QueryOuterClass.QueryMAReq request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getQueryMovingAverageMethod(), getCallOptions(), request);
    }

    public fx.dex.QueryOuterClass.QueryStoreStatisticResp queryStoreStatistic(fx.dex.QueryOuterClass.QueryStoreStatisticReq request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getQueryStoreStatisticMethod(), getCallOptions(), request);
    }

    public fx.dex.QueryOuterClass.QueryIsFundingResp queryIsFunding(fx.dex.QueryOuterClass.QueryIsFundingReq request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getQueryIsFundingMethod(), getCallOptions(), request);
    }

    /**
     * Blocking QueryFundingRate, the last operation; its shape matches every other method in this
     * stub.
     */
    public fx.dex.QueryOuterClass.QueryFundingRateResp queryFundingRate(fx.dex.QueryOuterClass.QueryFundingRateReq request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getQueryFundingRateMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-style client: each method returns a ListenableFuture that completes with the response
   * or fails with a StatusRuntimeException. Cancelling the future cancels the underlying call.
   */
  public static final class QueryFutureStub extends io.grpc.stub.AbstractFutureStub<QueryFutureStub> {
    /**
     * Private, so instances come only from newFutureStub or from build.
     */
    private QueryFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by the inherited with... methods to copy the stub with changed options while keeping
     * the future-returning methods.
     */
    @java.lang.Override
    protected QueryFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new QueryFutureStub(channel, callOptions);
    }

    /**
     * futureUnaryCall sends the request on a new ClientCall and returns without waiting. Listeners
     * added to the future run when the single reply or the error arrives.
     */
    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryParamsResp> queryParams(
        fx.dex.QueryOuterClass.QueryParamsReq request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryParamsMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning QueryOrders, resolving to a QueryOrdersResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryOrdersResponse> queryOrders(
        fx.dex.QueryOuterClass.QueryOrdersRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryOrdersMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryOrderResponse> queryOrder(
        fx.dex.QueryOuterClass.QueryOrderRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryOrderMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryOrderbookResp> queryOrderbook(
        fx.dex.QueryOuterClass.QueryOrderbookReq request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryOrderbookMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryPositionsResp> queryPositions(
        fx.dex.QueryOuterClass.QueryPositionsReq request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryPositionsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryPositionResp> queryPosition(
        fx.dex.QueryOuterClass.QueryPositionReq request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryPositionMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryFundingResp> queryFunding(
        fx.dex.QueryOuterClass.QueryFundingReq request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryFundingMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryPairFundingRatesResp> queryPairFundingRates(
        fx.dex.QueryOuterClass.QueryPairFundingRatesReq request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryPairFundingRatesMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryFundingTimeResp> queryFundingTime(
        fx.dex.QueryOuterClass.QueryFundingTimeReq request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryFundingTimeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryDealPriceResp> queryDealPrice(
        fx.dex.QueryOuterClass.QueryDealPriceReq request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryDealPriceMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryPairPriceResp> queryPairPrice(
        fx.dex.QueryOuterClass.QueryPairPriceReq request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryPairPriceMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryMatchResultResp> queryMatchResult(
        fx.dex.QueryOuterClass.QueryMatchResultReq request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryMatchResultMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryMarkPriceResp> queryMarkPrice(
        fx.dex.QueryOuterClass.QueryMarkPriceReq request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryMarkPriceMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryMarkAndOraclePriceResp> queryMarkAndOraclePrice(
        fx.dex.QueryOuterClass.QueryMarkAndOraclePriceReq request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryMarkAndOraclePriceMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryLiquidationPriceResp> queryLiquidationPrice(
        fx.dex.QueryOuterClass.QueryLiquidationPriceReq request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryLiquidationPriceMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning QueryMovingAverage, resolving to a QueryMAResp.
     */
    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryMAResp> queryMovingAverage(
        fx.dex.QueryOuterClass.QueryMAReq request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryMovingAverageMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryStoreStatisticResp> queryStoreStatistic(
        fx.dex.QueryOuterClass.QueryStoreStatisticReq request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryStoreStatisticMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryIsFundingResp> queryIsFunding(
        fx.dex.QueryOuterClass.QueryIsFundingReq request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryIsFundingMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning QueryFundingRate; like its siblings, each invocation creates its own call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryFundingRateResp> queryFundingRate(
        fx.dex.QueryOuterClass.QueryFundingRateReq request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryFundingRateMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids, one per operation, numbered 0 to 18 in the same order bindService registers
   * them. They need only be distinct compile-time constants, since they serve as case labels in
   * MethodHandlers.invoke, and the numbers never leave this process.
   */
  private static final int METHODID_QUERY_PARAMS = 0;
  private static final int METHODID_QUERY_ORDERS = 1;
  private static final int METHODID_QUERY_ORDER = 2;
  private static final int METHODID_QUERY_ORDERBOOK = 3;
  private static final int METHODID_QUERY_POSITIONS = 4;
  private static final int METHODID_QUERY_POSITION = 5;
  private static final int METHODID_QUERY_FUNDING = 6;
  private static final int METHODID_QUERY_PAIR_FUNDING_RATES = 7;
  private static final int METHODID_QUERY_FUNDING_TIME = 8;
  private static final int METHODID_QUERY_DEAL_PRICE = 9;
  private static final int METHODID_QUERY_PAIR_PRICE = 10;
  private static final int METHODID_QUERY_MATCH_RESULT = 11;
  private static final int METHODID_QUERY_MARK_PRICE = 12;
  private static final int METHODID_QUERY_MARK_AND_ORACLE_PRICE = 13;
  private static final int METHODID_QUERY_LIQUIDATION_PRICE = 14;
  private static final int METHODID_QUERY_MOVING_AVERAGE = 15;
  private static final int METHODID_QUERY_STORE_STATISTIC = 16;
  private static final int METHODID_QUERY_IS_FUNDING = 17;
  /**
   * Highest id. A new operation would take 19 and needs a matching case in invoke, or its calls
   * would end in the AssertionError default.
   */
  private static final int METHODID_QUERY_FUNDING_RATE = 18;

  /**
   * Server-side dispatcher: one instance per bound method, carrying the id that picks which
   * QueryImplBase method to call. It implements both ServerCalls.UnaryMethod and
   * ServerCalls.ClientStreamingMethod, so the same class offers an invoke for a single request and
   * an invoke that takes only the response observer. Only the first is ever reached.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp> {
    /**
     * The implementation whose override receives each call. All nineteen handlers made by one
     * bindService call share this same instance.
     */
    private final QueryImplBase serviceImpl;
    /**
     * Selects the branch taken in invoke; it is fixed at construction and never changes.
     */
    private final int methodId;

    MethodHandlers(QueryImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Runs once per incoming unary call, with the request already parsed by the descriptor's
     * marshaller. The unchecked casts hold because bindService pairs each id with the descriptor
     * of the same operation: id 9, for example, arrives only with a QueryDealPriceReq.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_QUERY_PARAMS:
          serviceImpl.queryParams((fx.dex.QueryOuterClass.QueryParamsReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryParamsResp>) responseObserver);
          // break stops control from falling into the next case, which would cast the request to
          // the next operation's type and fail with a ClassCastException.
          break;
        case METHODID_QUERY_ORDERS:
          serviceImpl.queryOrders((fx.dex.QueryOuterClass.QueryOrdersRequest) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryOrdersResponse>) responseObserver);
          break;
        case METHODID_QUERY_ORDER:
          serviceImpl.queryOrder((fx.dex.QueryOuterClass.QueryOrderRequest) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryOrderResponse>) responseObserver);
          break;
        case METHODID_QUERY_ORDERBOOK:
          serviceImpl.queryOrderbook((fx.dex.QueryOuterClass.QueryOrderbookReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryOrderbookResp>) responseObserver);
          break;
        case METHODID_QUERY_POSITIONS:
          serviceImpl.queryPositions((fx.dex.QueryOuterClass.QueryPositionsReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryPositionsResp>) responseObserver);
          break;
        case METHODID_QUERY_POSITION:
          serviceImpl.queryPosition((fx.dex.QueryOuterClass.QueryPositionReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryPositionResp>) responseObserver);
          break;
        case METHODID_QUERY_FUNDING:
          serviceImpl.queryFunding((fx.dex.QueryOuterClass.QueryFundingReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryFundingResp>) responseObserver);
          break;
        case METHODID_QUERY_PAIR_FUNDING_RATES:
          serviceImpl.queryPairFundingRates((fx.dex.QueryOuterClass.QueryPairFundingRatesReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryPairFundingRatesResp>) responseObserver);
          break;
        case METHODID_QUERY_FUNDING_TIME:
          serviceImpl.queryFundingTime((fx.dex.QueryOuterClass.QueryFundingTimeReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryFundingTimeResp>) responseObserver);
          break;
        case METHODID_QUERY_DEAL_PRICE:
          serviceImpl.queryDealPrice((fx.dex.QueryOuterClass.QueryDealPriceReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryDealPriceResp>) responseObserver);
          break;
        case METHODID_QUERY_PAIR_PRICE:
          serviceImpl.queryPairPrice((fx.dex.QueryOuterClass.QueryPairPriceReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryPairPriceResp>) responseObserver);
          break;
        case METHODID_QUERY_MATCH_RESULT:
          serviceImpl.queryMatchResult((fx.dex.QueryOuterClass.QueryMatchResultReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryMatchResultResp>) responseObserver);
          break;
        case METHODID_QUERY_MARK_PRICE:
          serviceImpl.queryMarkPrice((fx.dex.QueryOuterClass.QueryMarkPriceReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryMarkPriceResp>) responseObserver);
          break;
        case METHODID_QUERY_MARK_AND_ORACLE_PRICE:
          serviceImpl.queryMarkAndOraclePrice((fx.dex.QueryOuterClass.QueryMarkAndOraclePriceReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryMarkAndOraclePriceResp>) responseObserver);
          break;
        case METHODID_QUERY_LIQUIDATION_PRICE:
          serviceImpl.queryLiquidationPrice((fx.dex.QueryOuterClass.QueryLiquidationPriceReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryLiquidationPriceResp>) responseObserver);
          break;
        case METHODID_QUERY_MOVING_AVERAGE:
          serviceImpl.queryMovingAverage((fx.dex.QueryOuterClass.QueryMAReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryMAResp>) responseObserver);
          break;
        case METHODID_QUERY_STORE_STATISTIC:
          serviceImpl.queryStoreStatistic((fx.dex.QueryOuterClass.QueryStoreStatisticReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryStoreStatisticResp>) responseObserver);
          break;
        case METHODID_QUERY_IS_FUNDING:
          serviceImpl.queryIsFunding((fx.dex.QueryOuterClass.QueryIsFundingReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryIsFundingResp>) responseObserver);
          break;
        case METHODID_QUERY_FUNDING_RATE:
          serviceImpl.queryFundingRate((fx.dex.QueryOuterClass.QueryFundingRateReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryFundingRateResp>) responseObserver);
          break;
        default:
          // Reached only for an id with no case above. Every handler is created in bindService
          // with one of the listed constants, so this signals a wiring mistake in this class, not
          // bad client input.
          throw new AssertionError();
      }
    }

    // No streaming methods in this service.
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // With only a default branch, every id throws AssertionError here.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Shared base for the schema objects attached to the service and method descriptors. It resolves
   * protobuf descriptors on demand from QueryOuterClass rather than storing them.
   */
  private static abstract class QueryBaseDescriptorSupplier {
    QueryBaseDescriptorSupplier() {}

    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // Returns the parsed descriptor of the protobuf file that defines these messages and the
      // Query service.
      return fx.dex.QueryOuterClass.getDescriptor();
    }

    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks the service up by its short name Query within that file; findServiceByName returns
      // null if the file declares no such service.
      return getFileDescriptor().findServiceByName("Query");
    }
  }

  /**
   * Attached to the whole service in getServiceDescriptor. It adds nothing to the base, so it
   * answers only file and service lookups.
   */
  private static final class QueryFileDescriptorSupplier
      extends QueryBaseDescriptorSupplier {
    QueryFileDescriptorSupplier() {}
  }

  /**
   * Attached to each method descriptor, keyed by that method's name, for example
   * QueryLiquidationPrice.
   */
  private static final class QueryMethodDescriptorSupplier
      extends QueryBaseDescriptorSupplier {
    /**
     * The method's name as written in the protobuf service, used as the lookup key.
     */
    private final String methodName;

    QueryMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    /**
     * Resolves by name on each call, so nothing is looked up until someone asks. It returns null
     * if the key differs from the protobuf spelling.
     */
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cache for the service-wide descriptor. It is published with the same volatile double-check
   * scheme as the per-method fields.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the descriptor listing all nineteen operations under SERVICE_NAME; bindService seeds
   * its definition from it. Building it calls every method getter, so the first call here also
   * creates any method descriptor not yet built.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // One volatile read into a local, which serves both the null test and the return on the fast
    // path.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Holding the class lock while calling the getters works because each getter locks the same
      // monitor and Java monitors are reentrant.
      synchronized (QueryGrpc.class) {
        // Reread under the lock in case another thread finished the build while this one waited.
        result = serviceDescriptor;
        if (result == null) {
          // ServiceDescriptor checks that each added method's full name belongs to SERVICE_NAME
          // and that no method name repeats. A mismatched literal in a getter therefore shows up
          // here as an exception.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new QueryFileDescriptorSupplier())
              .addMethod(getQueryParamsMethod())
              .addMethod(getQueryOrdersMethod())
              .addMethod(getQueryOrderMethod())
              .addMethod(getQueryOrderbookMethod())
              .addMethod(getQueryPositionsMethod())
              .addMethod(getQueryPositionMethod())
              .addMethod(getQueryFundingMethod())
              .addMethod(getQueryPairFundingRatesMethod())
              .addMethod(getQueryFundingTimeMethod())
              .addMethod(getQueryDealPriceMethod())
              .addMethod(getQueryPairPriceMethod())
              .addMethod(getQueryMatchResultMethod())
              .addMethod(getQueryMarkPriceMethod())
              .addMethod(getQueryMarkAndOraclePriceMethod())
              .addMethod(getQueryLiquidationPriceMethod())
              .addMethod(getQueryMovingAverageMethod())
              .addMethod(getQueryStoreStatisticMethod())
              .addMethod(getQueryIsFundingMethod())
              .addMethod(getQueryFundingRateMethod())
              .build();
        }
      }
    }
    // Returns either the cached descriptor or the one just built, without another volatile read.
    return result;
  }
}
