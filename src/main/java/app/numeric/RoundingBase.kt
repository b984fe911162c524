package app.numeric
