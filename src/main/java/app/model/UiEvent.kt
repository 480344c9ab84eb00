package app.model

sealed class UiEvent
