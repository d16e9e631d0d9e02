/*
 * Defines the client and server bindings for the unary RPC service "fx.dex.Msg", covering seven
 * calls: create order, cancel order, add margin, reduce margin, close position, liquidation
 * position and create pair. Each call has a method descriptor, built lazily and cached in a static
 * volatile field under the MsgGrpc.class lock. The descriptor pairs the full method name with
 * protobuf marshallers for its Tx request and response types. The async, blocking and future
 * client stubs issue calls over a Channel with those descriptors. On the server, a subclass of
 * MsgImplBase overrides handlers, and bindService routes each descriptor through a MethodHandlers
 * instance that dispatches by integer id back to that handler. The service descriptor gathers all
 * seven descriptors and links them to the Tx file descriptor for protobuf reflection.
 */
package fx.dex;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.Descriptors;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import io.grpc.protobuf.ProtoUtils;

/**
 * Holds only static members and nested types, so callers reach everything through the class itself
 * or through the stubs it creates.
 */
public final class MsgGrpc {

  /**
   * The private constructor keeps the holder class from being instantiated.
   */
  private MsgGrpc() {}

  /**
   * Used as the name of the service descriptor, while each method's full name is built from its
   * own "fx.dex.Msg" literal, so a rename must change both places or the method names will no
   * longer fall under this service.
   */
  public static final String SERVICE_NAME = "fx.dex.Msg";

  /**
   * Cache for the CreateOrder descriptor, null until first use; volatile so that a thread reading
   * it outside the lock sees a fully built descriptor once the reference is non-null.
   */
  private static volatile io.grpc.MethodDescriptor<Tx.MsgCreateOrder,
          Tx.MsgCreateOrderResponse> getCreateOrderMethod;

  public static io.grpc.MethodDescriptor<Tx.MsgCreateOrder,
          Tx.MsgCreateOrderResponse> getCreateOrderMethod() {
    // The local copy lets the common path read the volatile field only once and return it without
    // locking.
    io.grpc.MethodDescriptor<Tx.MsgCreateOrder, Tx.MsgCreateOrderResponse> getCreateOrderMethod;
    // First, unlocked check: after the first build, every call returns here without taking the
    // class lock.
    if ((getCreateOrderMethod = MsgGrpc.getCreateOrderMethod) == null) {
      synchronized (MsgGrpc.class) {
        // Second check under the lock. If two threads both saw null at the first check, the one
        // that enters second finds the field already set, so both return the same instance and
        // only one descriptor is ever published.
        if ((getCreateOrderMethod = MsgGrpc.getCreateOrderMethod) == null) {
          // Builds a UNARY descriptor whose full name is "fx.dex.Msg/CreateOrder". The marshallers
          // parse incoming bytes using the default instances as prototypes. The schema supplier
          // lets reflection look up "CreateOrder" in the Tx file descriptor. Field and local are
          // assigned in one chain, so the returned value is the one just published.
          MsgGrpc.getCreateOrderMethod = getCreateOrderMethod =
                  MethodDescriptor.<Tx.MsgCreateOrder, Tx.MsgCreateOrderResponse>newBuilder()
                          .setType(MethodDescriptor.MethodType.UNARY)
                          .setFullMethodName(MethodDescriptor.generateFullMethodName("fx.dex.Msg", "CreateOrder"))
                          .setSampledToLocalTracing(true)
                          .setRequestMarshaller(ProtoUtils.marshaller(Tx.MsgCreateOrder.getDefaultInstance()))
                          .setResponseMarshaller(ProtoUtils.marshaller(Tx.MsgCreateOrderResponse.getDefaultInstance()))
                          .setSchemaDescriptor(new MsgMethodDescriptorSupplier("CreateOrder"))
                          .build();
        }
      }
    }
    // Returns the cached descriptor. The same instance must be used for the call, in bindService
    // and in the service descriptor, because server binding compares these descriptors.
    return getCreateOrderMethod;
  }

  /**
   * Cache for the CancelOrder descriptor, following the same lazy, locked publication as
   * CreateOrder.
   */
  private static volatile io.grpc.MethodDescriptor<Tx.MsgCancelOrder,
          Tx.MsgCancelOrderResponse> getCancelOrderMethod;

  public static io.grpc.MethodDescriptor<Tx.MsgCancelOrder,
          Tx.MsgCancelOrderResponse> getCancelOrderMethod() {
    io.grpc.MethodDescriptor<Tx.MsgCancelOrder, Tx.MsgCancelOrderResponse> getCancelOrderMethod;
    if ((getCancelOrderMethod = MsgGrpc.getCancelOrderMethod) == null) {
      synchronized (MsgGrpc.class) {
        if ((getCancelOrderMethod = MsgGrpc.getCancelOrderMethod) == null) {
          // Same construction as CreateOrder, but the full name is "fx.dex.Msg/CancelOrder" and
          // the MsgCancelOrder and MsgCancelOrderResponse marshallers are used.
          MsgGrpc.getCancelOrderMethod = getCancelOrderMethod =
                  MethodDescriptor.<Tx.MsgCancelOrder, Tx.MsgCancelOrderResponse>newBuilder()
                          .setType(MethodDescriptor.MethodType.UNARY)
                          .setFullMethodName(MethodDescriptor.generateFullMethodName("fx.dex.Msg", "CancelOrder"))
                          .setSampledToLocalTracing(true)
                          .setRequestMarshaller(ProtoUtils.marshaller(Tx.MsgCancelOrder.getDefaultInstance()))
                          .setResponseMarshaller(ProtoUtils.marshaller(Tx.MsgCancelOrderResponse.getDefaultInstance()))
                          .setSchemaDescriptor(new MsgMethodDescriptorSupplier("CancelOrder"))
                          .build();
        }
      }
    }
    return getCancelOrderMethod;
  }

  /**
   * Cache for the AddMargin descriptor; its response type is MsgAddMarginResp.
   */
  private static volatile io.grpc.MethodDescriptor<Tx.MsgAddMargin,
          Tx.MsgAddMarginResp> getAddMarginMethod;

  public static io.grpc.MethodDescriptor<Tx.MsgAddMargin,
          Tx.MsgAddMarginResp> getAddMarginMethod() {
    io.grpc.MethodDescriptor<Tx.MsgAddMargin, Tx.MsgAddMarginResp> getAddMarginMethod;
    if ((getAddMarginMethod = MsgGrpc.getAddMarginMethod) == null) {
      synchronized (MsgGrpc.class) {
        if ((getAddMarginMethod = MsgGrpc.getAddMarginMethod) == null) {
          // Builds the "fx.dex.Msg/AddMargin" descriptor. Its marshallers must agree with the
          // types in the field's generic signature, because stubs and handlers cast to those
          // types.
          MsgGrpc.getAddMarginMethod = getAddMarginMethod =
                  MethodDescriptor.<Tx.MsgAddMargin, Tx.MsgAddMarginResp>newBuilder()
                          .setType(MethodDescriptor.MethodType.UNARY)
                          .setFullMethodName(MethodDescriptor.generateFullMethodName("fx.dex.Msg", "AddMargin"))
                          .setSampledToLocalTracing(true)
                          .setRequestMarshaller(ProtoUtils.marshaller(Tx.MsgAddMargin.getDefaultInstance()))
                          .setResponseMarshaller(ProtoUtils.marshaller(Tx.MsgAddMarginResp.getDefaultInstance()))
                          .setSchemaDescriptor(new MsgMethodDescriptorSupplier("AddMargin"))
                          .build();
        }
      }
    }
    return getAddMarginMethod;
  }

  /**
   * Cache for the ReduceMargin descriptor; its response type is ReduceMarginResp, a name without
   * the Msg prefix used by the request.
   */
  private static volatile io.grpc.MethodDescriptor<Tx.MsgReduceMargin,
          Tx.ReduceMarginResp> getReduceMarginMethod;

  public static io.grpc.MethodDescriptor<Tx.MsgReduceMargin,
          Tx.ReduceMarginResp> getReduceMarginMethod() {
    io.grpc.MethodDescriptor<Tx.MsgReduceMargin, Tx.ReduceMarginResp> getReduceMarginMethod;
    if ((getReduceMarginMethod = MsgGrpc.getReduceMarginMethod) == null) {
      synchronized (MsgGrpc.class) {
        if ((getReduceMarginMethod = MsgGrpc.getReduceMarginMethod) == null) {
          // Builds the "fx.dex.Msg/ReduceMargin" descriptor using MsgReduceMargin for requests and
          // ReduceMarginResp for responses.
          MsgGrpc.getReduceMarginMethod = getReduceMarginMethod =
                  MethodDescriptor.<Tx.MsgReduceMargin, Tx.ReduceMarginResp>newBuilder()
                          .setType(MethodDescriptor.MethodType.UNARY)
                          .setFullMethodName(MethodDescriptor.generateFullMethodName("fx.dex.Msg", "ReduceMargin"))
                          .setSampledToLocalTracing(true)
                          .setRequestMarshaller(ProtoUtils.marshaller(Tx.MsgReduceMargin.getDefaultInstance()))
                          .setResponseMarshaller(ProtoUtils.marshaller(Tx.ReduceMarginResp.getDefaultInstance()))
                          .setSchemaDescriptor(new MsgMethodDescriptorSupplier("ReduceMargin"))
                          .build();
        }
      }
    }
    return getReduceMarginMethod;
  }

  /**
   * Cache for the ClosePosition descriptor, lazily published under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<Tx.MsgClosePosition,
          Tx.MsgClosePositionResp> getClosePositionMethod;

  public static io.grpc.MethodDescriptor<Tx.MsgClosePosition,
          Tx.MsgClosePositionResp> getClosePositionMethod() {
    io.grpc.MethodDescriptor<Tx.MsgClosePosition, Tx.MsgClosePositionResp> getClosePositionMethod;
    if ((getClosePositionMethod = MsgGrpc.getClosePositionMethod) == null) {
      synchronized (MsgGrpc.class) {
        if ((getClosePositionMethod = MsgGrpc.getClosePositionMethod) == null) {
          // Builds the "fx.dex.Msg/ClosePosition" descriptor. The string passed to the schema
          // supplier must equal the proto method name, or the reflection lookup yields null.
          MsgGrpc.getClosePositionMethod = getClosePositionMethod =
                  MethodDescriptor.<Tx.MsgClosePosition, Tx.MsgClosePositionResp>newBuilder()
                          .setType(MethodDescriptor.MethodType.UNARY)
                          .setFullMethodName(MethodDescriptor.generateFullMethodName("fx.dex.Msg", "ClosePosition"))
                          .setSampledToLocalTracing(true)
                          .setRequestMarshaller(ProtoUtils.marshaller(Tx.MsgClosePosition.getDefaultInstance()))
                          .setResponseMarshaller(ProtoUtils.marshaller(Tx.MsgClosePositionResp.getDefaultInstance()))
                          .setSchemaDescriptor(new MsgMethodDescriptorSupplier("ClosePosition"))
                          .build();
        }
      }
    }
    return getClosePositionMethod;
  }

  /**
   * Cache for the LiquidationPosition descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<Tx.MsgLiquidationPosition,
          Tx.MsgLiquidationPositionResp> getLiquidationPositionMethod;

  public static io.grpc.MethodDescriptor<Tx.MsgLiquidationPosition,
          Tx.MsgLiquidationPositionResp> getLiquidationPositionMethod() {
    io.grpc.MethodDescriptor<Tx.MsgLiquidationPosition, Tx.MsgLiquidationPositionResp> getLiquidationPositionMethod;
    if ((getLiquidationPositionMethod = MsgGrpc.getLiquidationPositionMethod) == null) {
      synchronized (MsgGrpc.class) {
        if ((getLiquidationPositionMethod = MsgGrpc.getLiquidationPositionMethod) == null) {
          // Builds the "fx.dex.Msg/LiquidationPosition" descriptor with the MsgLiquidationPosition
          // request and MsgLiquidationPositionResp response marshallers.
          MsgGrpc.getLiquidationPositionMethod = getLiquidationPositionMethod =
                  MethodDescriptor.<Tx.MsgLiquidationPosition, Tx.MsgLiquidationPositionResp>newBuilder()
                          .setType(MethodDescriptor.MethodType.UNARY)
                          .setFullMethodName(MethodDescriptor.generateFullMethodName("fx.dex.Msg", "LiquidationPosition"))
                          .setSampledToLocalTracing(true)
                          .setRequestMarshaller(ProtoUtils.marshaller(Tx.MsgLiquidationPosition.getDefaultInstance()))
                          .setResponseMarshaller(ProtoUtils.marshaller(Tx.MsgLiquidationPositionResp.getDefaultInstance()))
                          .setSchemaDescriptor(new MsgMethodDescriptorSupplier("LiquidationPosition"))
                          .build();
        }
      }
    }
    return getLiquidationPositionMethod;
  }

  /**
   * Cache for the CreatePair descriptor; its request type is MsgCreatePairRequest, not a bare Msg
   * type.
   */
  private static volatile io.grpc.MethodDescriptor<Tx.MsgCreatePairRequest,
          Tx.MsgCreatePairResponse> getCreatePairMethod;

  public static io.grpc.MethodDescriptor<Tx.MsgCreatePairRequest,
          Tx.MsgCreatePairResponse> getCreatePairMethod() {
    io.grpc.MethodDescriptor<Tx.MsgCreatePairRequest, Tx.MsgCreatePairResponse> getCreatePairMethod;
    if ((getCreatePairMethod = MsgGrpc.getCreatePairMethod) == null) {
      synchronized (MsgGrpc.class) {
        if ((getCreatePairMethod = MsgGrpc.getCreatePairMethod) == null) {
          // Builds the "fx.dex.Msg/CreatePair" descriptor, the last of the seven that
          // getServiceDescriptor and bindService both list.
          MsgGrpc.getCreatePairMethod = getCreatePairMethod =
                  MethodDescriptor.<Tx.MsgCreatePairRequest, Tx.MsgCreatePairResponse>newBuilder()
                          .setType(MethodDescriptor.MethodType.UNARY)
                          .setFullMethodName(MethodDescriptor.generateFullMethodName("fx.dex.Msg", "CreatePair"))
                          .setSampledToLocalTracing(true)
                          .setRequestMarshaller(ProtoUtils.marshaller(Tx.MsgCreatePairRequest.getDefaultInstance()))
                          .setResponseMarshaller(ProtoUtils.marshaller(Tx.MsgCreatePairResponse.getDefaultInstance()))
                          .setSchemaDescriptor(new MsgMethodDescriptorSupplier("CreatePair"))
                          .build();
        }
      }
    }
    return getCreatePairMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static MsgStub newStub(Channel channel) {
    // The factory lets the stub base class create new stub instances, here with default call
    // options on the given channel.
    return AbstractAsyncStub.newStub(
            new AbstractStub.StubFactory<MsgStub>() {
              @Override
              public MsgStub newStub(Channel channel, CallOptions callOptions) {
                return new MsgStub(channel, callOptions);
              }
            }, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static MsgBlockingStub newBlockingStub(
          Channel channel) {
    // Same factory pattern, producing stubs whose calls block the calling thread until the single
    // response or an error arrives.
    return AbstractBlockingStub.newStub(
            new AbstractStub.StubFactory<MsgBlockingStub>() {
              @Override
              public MsgBlockingStub newStub(Channel channel, CallOptions callOptions) {
                return new MsgBlockingStub(channel, callOptions);
              }
            }, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static MsgFutureStub newFutureStub(Channel channel) {
    // Same factory pattern, producing stubs whose calls return a ListenableFuture instead of
    // blocking.
    return AbstractFutureStub.newStub(
            new AbstractStub.StubFactory<MsgFutureStub>() {
              @Override
              public MsgFutureStub newStub(Channel channel, CallOptions callOptions) {
                return new MsgFutureStub(channel, callOptions);
              }
            }, channel);
  }

  /**
   * Server-side base class: a service implementation subclasses this, overrides the calls it
   * supports and passes bindService's result to a server. Any call left without an override
   * answers with an UNIMPLEMENTED status.
   */
  public static abstract class MsgImplBase {

    public void createOrder(Tx.MsgCreateOrder request,
                            StreamObserver<Tx.MsgCreateOrderResponse> responseObserver) {
      // Default handler: ignores the request and completes the observer with UNIMPLEMENTED for
      // this method. An override must instead call onNext once and then onCompleted, or call
      // onError.
      ServerCalls.asyncUnimplementedUnaryCall(getCreateOrderMethod(), responseObserver);
    }

    public void cancelOrder(Tx.MsgCancelOrder request,
                            StreamObserver<Tx.MsgCancelOrderResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getCancelOrderMethod(), responseObserver);
    }

    public void addMargin(Tx.MsgAddMargin request,
                          StreamObserver<Tx.MsgAddMarginResp> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getAddMarginMethod(), responseObserver);
    }

    public void reduceMargin(Tx.MsgReduceMargin request,
                             StreamObserver<Tx.ReduceMarginResp> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getReduceMarginMethod(), responseObserver);
    }

    public void closePosition(Tx.MsgClosePosition request,
                              StreamObserver<Tx.MsgClosePositionResp> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getClosePositionMethod(), responseObserver);
    }

    public void liquidationPosition(Tx.MsgLiquidationPosition request,
                                    StreamObserver<Tx.MsgLiquidationPositionResp> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getLiquidationPositionMethod(), responseObserver);
    }

    public void createPair(Tx.MsgCreatePairRequest request,
                           StreamObserver<Tx.MsgCreatePairResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getCreatePairMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change the routing. Each of the seven descriptors is paired with
     * a unary handler carrying this instance and a METHODID constant. The builder checks that the
     * methods added here match the service descriptor's method set, so a call added in one place
     * but not the other makes build fail.
     */
    public final ServerServiceDefinition bindService() {
      return ServerServiceDefinition.builder(getServiceDescriptor())
              .addMethod(
                      getCreateOrderMethod(),
                      ServerCalls.asyncUnaryCall(
                              new MethodHandlers<
                                      Tx.MsgCreateOrder,
                                      Tx.MsgCreateOrderResponse>(
                                      this, METHODID_CREATE_ORDER)))
              .addMethod(
                      getCancelOrderMethod(),
                      ServerCalls.asyncUnaryCall(
                              new MethodHandlers<
                                      Tx.MsgCancelOrder,
                                      Tx.MsgCancelOrderResponse>(
                                      this, METHODID_CANCEL_ORDER)))
              .addMethod(
                      getAddMarginMethod(),
                      ServerCalls.asyncUnaryCall(
                              new MethodHandlers<
                                      Tx.MsgAddMargin,
                                      Tx.MsgAddMarginResp>(
                                      this, METHODID_ADD_MARGIN)))
              .addMethod(
                      getReduceMarginMethod(),
                      ServerCalls.asyncUnaryCall(
                              new MethodHandlers<
                                      Tx.MsgReduceMargin,
                                      Tx.ReduceMarginResp>(
                                      this, METHODID_REDUCE_MARGIN)))
              .addMethod(
                      getClosePositionMethod(),
                      ServerCalls.asyncUnaryCall(
                              new MethodHandlers<
                                      Tx.MsgClosePosition,
                                      Tx.MsgClosePositionResp>(
                                      this, METHODID_CLOSE_POSITION)))
              .addMethod(
                      getLiquidationPositionMethod(),
                      ServerCalls.asyncUnaryCall(
                              new MethodHandlers<
                                      Tx.MsgLiquidationPosition,
                                      Tx.MsgLiquidationPositionResp>(
                                      this, METHODID_LIQUIDATION_POSITION)))
              .addMethod(
                      getCreatePairMethod(),
                      ServerCalls.asyncUnaryCall(
                              new MethodHandlers<
                                      Tx.MsgCreatePairRequest,
                                      Tx.MsgCreatePairResponse>(
                                      this, METHODID_CREATE_PAIR)))
              .build();
    }
  }

  /**
   * Async client stub: each call returns at once, and the response and completion arrive on the
   * supplied observer, possibly on another thread.
   */
  public static final class MsgStub extends AbstractAsyncStub<MsgStub> {
    private MsgStub(
            Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the stub base class when options such as deadlines are changed, returning a copy
     * that shares the channel but carries the new call options.
     */
    @Override
    protected MsgStub build(
            Channel channel, CallOptions callOptions) {
      return new MsgStub(channel, callOptions);
    }

    public void createOrder(Tx.MsgCreateOrder request,
                            StreamObserver<Tx.MsgCreateOrderResponse> responseObserver) {
      // Opens a new ClientCall with this stub's current options, sends the single request and
      // half-closes. The observer then receives one onNext followed by onCompleted, or a single
      // onError.
      ClientCalls.asyncUnaryCall(
              getChannel().newCall(getCreateOrderMethod(), getCallOptions()), request, responseObserver);
    }

    public void cancelOrder(Tx.MsgCancelOrder request,
                            StreamObserver<Tx.MsgCancelOrderResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
              getChannel().newCall(getCancelOrderMethod(), getCallOptions()), request, responseObserver);
    }

    public void addMargin(Tx.MsgAddMargin request,
                          StreamObserver<Tx.MsgAddMarginResp> responseObserver) {
      ClientCalls.asyncUnaryCall(
              getChannel().newCall(getAddMarginMethod(), getCallOptions()), request, responseObserver);
    }

    public void reduceMargin(Tx.MsgReduceMargin request,
                             StreamObserver<Tx.ReduceMarginResp> responseObserver) {
      ClientCalls.asyncUnaryCall(
              getChannel().newCall(getReduceMarginMethod(), getCallOptions()), request, responseObserver);
    }

    public void closePosition(Tx.MsgClosePosition request,
                              StreamObserver<Tx.MsgClosePositionResp> responseObserver) {
      ClientCalls.asyncUnaryCall(
              getChannel().newCall(getClosePositionMethod(), getCallOptions()), request, responseObserver);
    }

    public void liquidationPosition(Tx.MsgLiquidationPosition request,
                                    StreamObserver<Tx.MsgLiquidationPositionResp> responseObserver) {
      ClientCalls.asyncUnaryCall(
              getChannel().newCall(getLiquidationPositionMethod(), getCallOptions()), request, responseObserver);
    }

    public void createPair(Tx.MsgCreatePairRequest request,
                           StreamObserver<Tx.MsgCreatePairResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
              getChannel().newCall(getCreatePairMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub: each method waits on the calling thread and returns the decoded
   * response.
   */
  public static final class MsgBlockingStub extends AbstractBlockingStub<MsgBlockingStub> {
    private MsgBlockingStub(
            Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets the base class make copies with changed call options, as in the async stub.
     */
    @Override
    protected MsgBlockingStub build(
            Channel channel, CallOptions callOptions) {
      return new MsgBlockingStub(channel, callOptions);
    }

    public Tx.MsgCreateOrderResponse createOrder(Tx.MsgCreateOrder request) {
      // Blocks until the server replies. A non-OK status is thrown as a StatusRuntimeException
      // rather than returned.
      return ClientCalls.blockingUnaryCall(
              getChannel(), getCreateOrderMethod(), getCallOptions(), request);
    }

    public Tx.MsgCancelOrderResponse cancelOrder(Tx.MsgCancelOrder request) {
      return ClientCalls.blockingUnaryCall(
              getChannel(), getCancelOrderMethod(), getCallOptions(), request);
    }

    public Tx.MsgAddMarginResp addMargin(Tx.MsgAddMargin request) {
      return ClientCalls.blockingUnaryCall(
              getChannel(), getAddMarginMethod(), getCallOptions(), request);
    }

    public Tx.ReduceMarginResp reduceMargin(Tx.MsgReduceMargin request) {
      return ClientCalls.blockingUnaryCall(
              getChannel(), getReduceMarginMethod(), getCallOptions(), request);
    }

    public Tx.MsgClosePositionResp closePosition(Tx.MsgClosePosition request) {
      return ClientCalls.blockingUnaryCall(
              getChannel(), getClosePositionMethod(), getCallOptions(), request);
    }

    public Tx.MsgLiquidationPositionResp liquidationPosition(Tx.MsgLiquidationPosition request) {
      return ClientCalls.blockingUnaryCall(
              getChannel(), getLiquidationPositionMethod(), getCallOptions(), request);
    }

    public Tx.MsgCreatePairResponse createPair(Tx.MsgCreatePairRequest request) {
      return ClientCalls.blockingUnaryCall(
              getChannel(), getCreatePairMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-based client stub: each method starts the call and hands back a ListenableFuture for
   * the response.
   */
  public static final class MsgFutureStub extends AbstractFutureStub<MsgFutureStub> {
    private MsgFutureStub(
            Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets the base class make copies with changed call options, as in the async stub.
     */
    @Override
    protected MsgFutureStub build(
            Channel channel, CallOptions callOptions) {
      return new MsgFutureStub(channel, callOptions);
    }

    public ListenableFuture<Tx.MsgCreateOrderResponse> createOrder(
            Tx.MsgCreateOrder request) {
      // The future completes with the response, or fails with the call's status error. Cancelling
      // the future cancels the underlying call.
      return ClientCalls.futureUnaryCall(
              getChannel().newCall(getCreateOrderMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Tx.MsgCancelOrderResponse> cancelOrder(
            Tx.MsgCancelOrder request) {
      return ClientCalls.futureUnaryCall(
              getChannel().newCall(getCancelOrderMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Tx.MsgAddMarginResp> addMargin(
            Tx.MsgAddMargin request) {
      return ClientCalls.futureUnaryCall(
              getChannel().newCall(getAddMarginMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Tx.ReduceMarginResp> reduceMargin(
            Tx.MsgReduceMargin request) {
      return ClientCalls.futureUnaryCall(
              getChannel().newCall(getReduceMarginMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Tx.MsgClosePositionResp> closePosition(
            Tx.MsgClosePosition request) {
      return ClientCalls.futureUnaryCall(
              getChannel().newCall(getClosePositionMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Tx.MsgLiquidationPositionResp> liquidationPosition(
            Tx.MsgLiquidationPosition request) {
      return ClientCalls.futureUnaryCall(
              getChannel().newCall(getLiquidationPositionMethod(), getCallOptions()), request);
    }

    public ListenableFuture<Tx.MsgCreatePairResponse> createPair(
            Tx.MsgCreatePairRequest request) {
      return ClientCalls.futureUnaryCall(
              getChannel().newCall(getCreatePairMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids are how bindService tells MethodHandlers which override to invoke. They must stay
   * distinct, and each must have a case in the unary invoke switch.
   */
  private static final int METHODID_CREATE_ORDER = 0;
  private static final int METHODID_CANCEL_ORDER = 1;
  private static final int METHODID_ADD_MARGIN = 2;
  private static final int METHODID_REDUCE_MARGIN = 3;
  private static final int METHODID_CLOSE_POSITION = 4;
  private static final int METHODID_LIQUIDATION_POSITION = 5;
  private static final int METHODID_CREATE_PAIR = 6;

  /**
   * One handler object per bound method, carrying the implementation and the id chosen in
   * bindService. It implements both the unary and the client-streaming interfaces, but bindService
   * registers it only through asyncUnaryCall.
   */
  private static final class MethodHandlers<Req, Resp> implements
          ServerCalls.UnaryMethod<Req, Resp>,
          ServerCalls.ClientStreamingMethod<Req, Resp> {
    private final MsgImplBase serviceImpl;
    private final int methodId;

    /**
     * Stores the target implementation and the routing id; both stay fixed for the handler's
     * lifetime.
     */
    MethodHandlers(MsgImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // Routes the decoded request to the override matching methodId. The unchecked casts hold
      // because bindService builds each handler with the id whose descriptor carries these exact
      // request and response types. For example, METHODID_ADD_MARGIN (2) is bound with the
      // AddMargin descriptor, so the request is a Tx.MsgAddMargin.
      switch (methodId) {
        case METHODID_CREATE_ORDER:
          serviceImpl.createOrder((Tx.MsgCreateOrder) request,
                  (StreamObserver<Tx.MsgCreateOrderResponse>) responseObserver);
          break;
        case METHODID_CANCEL_ORDER:
          serviceImpl.cancelOrder((Tx.MsgCancelOrder) request,
                  (StreamObserver<Tx.MsgCancelOrderResponse>) responseObserver);
          break;
        case METHODID_ADD_MARGIN:
          serviceImpl.addMargin((Tx.MsgAddMargin) request,
                  (StreamObserver<Tx.MsgAddMarginResp>) responseObserver);
          break;
        case METHODID_REDUCE_MARGIN:
          serviceImpl.reduceMargin((Tx.MsgReduceMargin) request,
                  (StreamObserver<Tx.ReduceMarginResp>) responseObserver);
          break;
        case METHODID_CLOSE_POSITION:
          serviceImpl.closePosition((Tx.MsgClosePosition) request,
                  (StreamObserver<Tx.MsgClosePositionResp>) responseObserver);
          break;
        case METHODID_LIQUIDATION_POSITION:
          serviceImpl.liquidationPosition((Tx.MsgLiquidationPosition) request,
                  (StreamObserver<Tx.MsgLiquidationPositionResp>) responseObserver);
          break;
        case METHODID_CREATE_PAIR:
          serviceImpl.createPair((Tx.MsgCreatePairRequest) request,
                  (StreamObserver<Tx.MsgCreatePairResponse>) responseObserver);
          break;
        // An id with no case here, such as one added to the constants but not to this switch,
        // throws AssertionError when a call arrives.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Client-streaming entry point. Its switch has no cases, so it throws AssertionError for any
     * id.
     */
    @Override
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
            StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Gives protobuf reflection a path from the gRPC descriptors back to the Tx proto file, then to
   * its "Msg" service; findServiceByName returns null if the file has no service of that name.
   */
  private static abstract class MsgBaseDescriptorSupplier {
    MsgBaseDescriptorSupplier() {}

    public Descriptors.FileDescriptor getFileDescriptor() {
      return Tx.getDescriptor();
    }

    public Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("Msg");
    }
  }

  /**
   * Attached to the whole service descriptor, so reflection can reach the Tx file and its "Msg"
   * service.
   */
  private static final class MsgFileDescriptorSupplier
          extends MsgBaseDescriptorSupplier {
    MsgFileDescriptorSupplier() {}
  }

  /**
   * Attached to each method descriptor, carrying the method's proto name for lookup.
   */
  private static final class MsgMethodDescriptorSupplier
          extends MsgBaseDescriptorSupplier {
    private final String methodName;

    MsgMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    /**
     * Resolves the method through the service lookup. It returns null if the name or the service
     * is absent from the Tx file.
     */
    public Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cache for the service descriptor, published the same way as the method descriptor caches.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once so that, once set, the common path returns without locking.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (MsgGrpc.class) {
        result = serviceDescriptor;
        // While this lock is held, each getXMethod call may enter its own synchronized block on
        // MsgGrpc.class. Java monitors are reentrant, so this nesting does not deadlock.
        if (result == null) {
          // Lists the seven method descriptors under SERVICE_NAME. The list must stay in step with
          // bindService, because the server definition is checked against it.
          serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
                  .setSchemaDescriptor(new MsgFileDescriptorSupplier())
                  .addMethod(getCreateOrderMethod())
                  .addMethod(getCancelOrderMethod())
                  .addMethod(getAddMarginMethod())
                  .addMethod(getReduceMarginMethod())
                  .addMethod(getClosePositionMethod())
                  .addMethod(getLiquidationPositionMethod())
                  .addMethod(getCreatePairMethod())
                  .build();
        }
      }
    }
    return result;
  }
}
