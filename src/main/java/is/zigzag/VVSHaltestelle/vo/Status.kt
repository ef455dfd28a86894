/*
 * The three states a Resource can report: success, error, loading.
 */
package `is`.zigzag.VVSHaltestelle.vo

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
