package com.ixlevio.presenter.injector;

public final class PresenterMembersInjector implements f.b_2<PresenterHost> {

  public static void injectPresenter(PresenterHost instance, PresenterView presenter) {
    instance.view = presenter;
  }
}
