package script

/** The JavaScript snippets to run in a web page once it finished loading, in order. */
data class JsScripts(val scripts: List<String> = emptyList())
