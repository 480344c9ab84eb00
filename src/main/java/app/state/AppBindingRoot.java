/*
 * A final BaseViewModel subclass that adds no members of its own.
 */
package app.state;

import app.viewmodel.BaseViewModel;

public final class AppBindingRoot extends BaseViewModel {
}
