package app.inject.sessions
