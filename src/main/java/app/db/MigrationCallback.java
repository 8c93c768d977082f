/*
 * Empty marker type, held weakly by WeezerOpenHelper during upgrades to pick the table-recreation
 * path.
 */
package app.db;

public final class MigrationCallback {}
