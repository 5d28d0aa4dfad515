package app.update

val NOOP_ACTION: () -> Unit = {}
