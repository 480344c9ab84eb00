/*
 * Final subclass of BaseViewModel that adds no fields or methods.
 */
package app.binding.mapper.main;

import app.viewmodel.BaseViewModel;

public final class MainViewModel extends BaseViewModel {
}
