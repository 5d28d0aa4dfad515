package app.update

val NoOpCallback: () -> Unit = {}
