package androidx.databinding;

// What the data binding compiler generates when no binding adapter needs a component.
public interface DataBindingComponent {
}
