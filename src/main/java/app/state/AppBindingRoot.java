package app.state;

import app.binding.mapper.secondary.viewmodel.BaseViewModel;

public final class AppBindingRoot extends BaseViewModel {
}
