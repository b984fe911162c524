/*
 * Holds three nullable point strings and gives them value semantics: two instances are equal when
 * all three strings match, and two nulls count as a match. hashCode mixes the same fields, so
 * equal objects hash alike.
 */
package app.holders

class LoyaltyPoints(val points: String?, val cashPoints: String?, val managementFee: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance is never equal to a LoyaltyPoints.
        if (javaClass != other?.javaClass) return false

        other as LoyaltyPoints

        if (points != other.points) return false
        if (cashPoints != other.cashPoints) return false
        if (managementFee != other.managementFee) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0; for example, points with hash h and both other fields null gives
        // 31*31*h = 961h.
        var result = points?.hashCode() ?: 0
        result = 31 * result + (cashPoints?.hashCode() ?: 0)
        result = 31 * result + (managementFee?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PointsModel(points=$points, cashPoints=$cashPoints, managementFee=$managementFee)"
    }
}
