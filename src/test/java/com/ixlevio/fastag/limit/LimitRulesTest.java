package com.ixlevio.fastag.limit;

import static org.junit.Assert.assertEquals;

import com.ixlevio.network.api.ApiService;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Call;

/** FASTag spending limits: create, re-apply and deactivate reach the right calls. Needs the DI component (LimitViewModel injects itself). */
@RunWith(RobolectricTestRunner.class)
public class LimitRulesTest {

  private final List<String> calls = new ArrayList<>();

  private LimitingFastagApiService service() {
    Call<?> call = (Call<?>) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Call.class},
        (p, m, a) -> null);
    ApiService api = (ApiService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ApiService.class},
        (p, m, a) -> {
          calls.add(m.getName() + ":" + a[0] + (a.length > 1 ? ":" + a[1] : ""));
          return call;
        });
    return new LimitingFastagApiService(api);
  }

  @Test
  public void createReapplyAndDeactivate() {
    LimitViewModel vm = new LimitViewModel(500f, "Daily");
    vm.limitingFastagApiService = service();
    vm.setLimitId("42");
    vm.createLimit();
    vm.reapplyLimit();
    vm.setLimitId("tag-42");
    vm.reapplyLimit();
    vm.limitingFastagApiService.deactivateLimit("42");
    CreateLimitModel model = new CreateLimitModel(500f, "Daily");
    List<String> expected = new ArrayList<>();
    expected.add("setFastagLimit:42:" + model);
    expected.add("requestFastagLimitChange:42:" + model);
    expected.add("resetFastagLimit:42");
    assertEquals(expected, calls);
  }
}
