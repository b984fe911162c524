package app.client

class ExtrasConfig(var type: Int?, var order: Int?)
