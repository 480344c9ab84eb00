// Stand-in for androidx.databinding:databinding-runtime (not served): the binding component handed to bindings and mappers.
package androidx.databinding;

public interface DataBindingComponent {
}
