// Stand-in for a Moloco SDK internal flow of native-ad states (shrunk name f2.j).
package f2

import kotlinx.coroutines.flow.Flow

interface j : Flow<Any?>
