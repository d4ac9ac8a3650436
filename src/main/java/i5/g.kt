package i5

/** Play services' OnFailureListener (told when a task fails) under its shrunk name. */
interface g : com.google.android.gms.tasks.OnFailureListener
