package c8

/**
 * A Play services task continuation under its shrunk name: [apply] turns the result of the task
 * before into the value the next step gets.
 */
interface e_2<T, R> {
    fun apply(p0: T): R
}
