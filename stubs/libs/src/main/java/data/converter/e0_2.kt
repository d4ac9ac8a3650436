package data.converter

/**
 * Crashlytics' report model BuildIdMappingForArch under its shrunk name: the build id of the
 * native library [libraryName] built for [arch].
 */
data class e0_2(val arch: String, val libraryName: String, val buildId: String)
