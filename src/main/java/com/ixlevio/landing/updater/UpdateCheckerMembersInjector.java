/*
 * Dagger members injector that sets an AppUpdateManager's listener field to an UpdateRepository
 * taken from a provider.
 */
package com.ixlevio.landing.updater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateCheckerMembersInjector implements MembersInjector<AppUpdateManager> {
  @Override public void injectMembers(AppUpdateManager instance) {
    // The provider is called on every injection, so whether instances share one repository depends
    // on how that provider is scoped.
    injectRepository(instance, repositoryProvider.get());
  }

  private final Provider<UpdateRepository> repositoryProvider;

  public UpdateCheckerMembersInjector(Provider<UpdateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static void injectRepository(AppUpdateManager instance,
      UpdateRepository repository) {
    // Direct field write, so listener must be visible from this package.
    instance.listener = repository;
  }
}
