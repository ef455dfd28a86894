package `is`.zigzag.VVSHaltestelle.api

/**
 * A line serving a stop; only its product's name (e.g. "Stadtbahn", "Bus") is read.
 */
class Line(val product: Product) {
    /**
     * Holds just the product's name; nothing else of the product is mapped.
     */
    class Product(val name: String)
}
