package app.binding.mapper.main;

import app.binding.data.model.BaseViewModel;

public final class MainViewModel extends BaseViewModel {
}
