package orderparty

/** The review order view and its list import the group order member from here. */
typealias OrderMember = domain.OrderMember
