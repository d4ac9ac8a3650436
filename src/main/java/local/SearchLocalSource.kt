package local

import provider.DatabaseHolder

/** The search module's local data: [holder] holds its database of searched keywords. */
class SearchLocalSource(val holder: DatabaseHolder)
