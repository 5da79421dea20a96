/*
 * Creates BridgeMediator objects from five held inputs. The constructor or create stores them, and
 * each get() calls get() on every one of them in constructor order. It passes the results to
 * newInstance, which builds a new BridgeMediator with the same five arguments. Nothing is cached,
 * so every get() yields a fresh BridgeMediator and asks each input for its value again.
 */
package com.cysanix.wst.data;

import io.reactivex.Scheduler;

import v8.m_2;

import zd.a_2;

public final class BridgeMediator_Factory implements a_2 {
  private final a_2<z7.a_2> bridgeDataSourceProvider;

  private final a_2<m_2> authRepositoryProvider;

  private final a_2<d8.a_2> loadPcbByTagsUseCaseProvider;

  private final a_2<String> bridgeIdProvider;

  private final a_2<Scheduler> ioSchedulerProvider;

  public BridgeMediator_Factory(a_2<z7.a_2> bridgeDataSourceProvider,
      a_2<m_2> authRepositoryProvider, a_2<d8.a_2> loadPcbByTagsUseCaseProvider,
      a_2<String> bridgeIdProvider, a_2<Scheduler> ioSchedulerProvider) {
    this.bridgeDataSourceProvider = bridgeDataSourceProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.loadPcbByTagsUseCaseProvider = loadPcbByTagsUseCaseProvider;
    this.bridgeIdProvider = bridgeIdProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  public static BridgeMediator_Factory create(
      a_2<z7.a_2> bridgeDataSourceProvider, a_2<m_2> authRepositoryProvider,
      a_2<d8.a_2> loadPcbByTagsUseCaseProvider, a_2<String> bridgeIdProvider,
      a_2<Scheduler> ioSchedulerProvider) {
    return new BridgeMediator_Factory(bridgeDataSourceProvider, authRepositoryProvider, loadPcbByTagsUseCaseProvider, bridgeIdProvider, ioSchedulerProvider);
  }

  /**
   * Static, so a caller that already holds the five values can build a BridgeMediator without
   * going through the held inputs.
   */
  public static BridgeMediator newInstance(z7.a_2 bridgeDataSource,
      m_2 authRepository, d8.a_2 loadPcbByTagsUseCase, String bridgeId,
      Scheduler ioScheduler) {
    return new BridgeMediator(bridgeDataSource, authRepository, loadPcbByTagsUseCase, bridgeId, ioScheduler);
  }

  @Override
  public BridgeMediator get() {
    return newInstance(bridgeDataSourceProvider.get(), authRepositoryProvider.get(), loadPcbByTagsUseCaseProvider.get(), bridgeIdProvider.get(), ioSchedulerProvider.get());
  }
}
