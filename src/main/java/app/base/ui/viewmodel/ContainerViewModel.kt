package app.base.ui.viewmodel

import app.viewmodel.BaseViewModel

/** The view model of a page that only hosts another page's fragment: it holds no state of its own. */
class ContainerViewModel : BaseViewModel()
