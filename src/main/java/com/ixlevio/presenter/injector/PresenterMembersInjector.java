/*
 * Static injectPresenter sets a PresenterHost's view field to the given PresenterView.
 */
package com.ixlevio.presenter.injector;

public final class PresenterMembersInjector implements dagger.MembersInjector<PresenterHost> {

  public static void injectPresenter(PresenterHost instance, PresenterView presenter) {
    instance.view = presenter;
  }
}
