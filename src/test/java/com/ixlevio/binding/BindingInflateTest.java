package com.ixlevio.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.util.SparseIntArray;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.databinding.ViewDataBinding;
import com.ixlevio.R;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Each binding class in the build inflates its layout and finds every view it binds. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BindingInflateTest.OneLinkMovementMethod.class)
public class BindingInflateTest {

  // a FragmentActivity's inflater, so that <fragment> tags inflate as in the app
  private final LayoutInflater inflater =
      LayoutInflater.from(Robolectric.buildActivity(Host.class).setup().get());
  private final List<String> failures = new ArrayList<>();
  private int checked;

  @Test
  public void everyBindingFindsItsViews() throws Exception {
    Set<String> names = new TreeSet<>();
    for (URL url : Collections.list(getClass().getClassLoader().getResources("com/ixlevio/binding"))) {
      if (url.getProtocol().equals("file")) names.addAll(Arrays.asList(new File(url.toURI()).list()));
    }
    for (String name : names) {
      if (!name.matches(".*Binding\\d*\\.class")) continue;
      Class<?> c = Class.forName("com.ixlevio.binding." + name.replace(".class", ""));
      if (ViewDataBinding.class.isAssignableFrom(c) || Modifier.isAbstract(c.getModifiers())) continue;
      try {
        Object binding = inflateOrBind(c);
        if (binding != null) check(c, binding);
      } catch (Throwable t) {
        failures.add(c.getSimpleName() + ": " + rootCause(t));
      }
    }
    SparseIntArray layouts = dataBindingLayouts();
    for (int i = 0; i < layouts.size(); i++) {
      int layout = layouts.keyAt(i);
      try {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
        check(binding.getClass(), binding);
      } catch (Throwable t) {
        failures.add(inflater.getContext().getResources().getResourceEntryName(layout) + ": " + rootCause(t));
      }
    }
    assertEquals(String.join("\n", failures), 0, failures.size());
    assertTrue(checked > 0);
  }

  private Object inflateOrBind(Class<?> c) throws Exception {
    try {
      return c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
    } catch (NoSuchMethodException e) {
      // no inflate: the layout named after the class
    }
    try {
      return c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
          .invoke(null, inflater, null, false);
    } catch (NoSuchMethodException e) {
      // only bind(View)
    }
    String layoutName = c.getSimpleName().replaceAll("Binding$", "")
        .replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
    int layout = inflater.getContext().getResources()
        .getIdentifier(layoutName, "layout", inflater.getContext().getPackageName());
    if (layout == 0) return null;
    View root;
    try {
      root = inflater.inflate(layout, null, false);
    } catch (InflateException e) {
      // a <merge> layout: its views go into the parent that includes it
      root = inflater.inflate(layout, new FrameLayout(inflater.getContext()), true);
    }
    return c.getMethod("bind", View.class).invoke(null, root);
  }

  private void check(Class<?> c, Object binding) throws IllegalAccessException {
    checked++;
    for (Field f : c.getFields()) {
      int m = f.getModifiers();
      if (Modifier.isStatic(m) || !Modifier.isFinal(m) || !View.class.isAssignableFrom(f.getType())) continue;
      if (f.get(binding) == null) failures.add(c.getSimpleName() + "." + f.getName() + " is null");
    }
  }

  /** The layouts of the app's data-binding mapper, when it is in the build. */
  private static SparseIntArray dataBindingLayouts() throws Exception {
    Class<?> mapper;
    try {
      mapper = Class.forName("com.ixlevio.DataBinderMapperImpl");
    } catch (ClassNotFoundException e) {
      return new SparseIntArray();
    }
    Field f = mapper.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
    f.setAccessible(true);
    return (SparseIntArray) f.get(null);
  }

  private static String rootCause(Throwable t) {
    while (t.getCause() != null) t = t.getCause();
    return t.toString();
  }

  /** Hosts the layouts, in the app's theme. */
  public static class Host extends FragmentActivity {
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
      setTheme(R.style.AppTheme);
      super.onCreate(savedInstanceState);
    }
  }

  /** Android's LinkMovementMethod.getInstance() keeps one instance (Robolectric's makes a new one each call). */
  @Implements(LinkMovementMethod.class)
  public static class OneLinkMovementMethod {
    private static MovementMethod instance;

    @Implementation
    protected static MovementMethod getInstance() {
      if (instance == null) instance = new LinkMovementMethod();
      return instance;
    }
  }
}
