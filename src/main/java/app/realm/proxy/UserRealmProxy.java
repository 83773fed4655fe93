/*
 * Maps the User model onto a row of a Realm table, so that reading or writing a User field through
 * this subclass reads or writes a column of that row instead of a Java field. The static block
 * declares the 21 properties the User table is expected to have, and UserColumnInfo looks up the
 * column key of each of those properties by the same names. b() fills proxyState and columnInfo
 * from a context object, and every realmGet$ and realmSet$ method then dereferences both, so b()
 * has to have run before any accessor is used. The static insert copies a User's values into the
 * table and chooses the row by id. equals, hashCode and toString describe the bound row rather
 * than Java field values.
 */
package app.realm.proxy;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Iterator;
import java.util.Map;

import world.skratch.app.services.database.model.User;

public class UserRealmProxy extends User implements b0.b.q0.n, UserRealmProxyInterface {
    /**
     * Built once in the static block. Its property names and its count must stay in step with the
     * lookups in UserColumnInfo and with the columns that insert writes.
     */
    public static final OsObjectSchemaInfo expectedSchemaInfo;
    /**
     * Column keys for this proxy's table. b() assigns it from the context and every accessor reads
     * it, so it is null until b() has run.
     */
    public UserColumnInfo columnInfo;
    /**
     * Holds the row handle and the flags that the setters branch on. It is created in b() and
     * handed out by a().
     */
    public x_2<User> proxyState;
    /**
     * This field and the six list fields below each cache the wrapper built by the matching list
     * getter on its first call. Each stays null until then, and later calls to that getter return
     * the same instance.
     */
    public d0_2<String> visitedCitiesRealmList;
    public d0_2<String> visitedCountriesRealmList;
    public d0_2<String> visitedRegionsRealmList;
    public d0_2<String> wantVisitCitiesRealmList;
    public d0_2<String> wantVisitCountriesRealmList;
    public d0_2<String> wantVisitRegionsRealmList;
    public d0_2<String> wilCountriesRealmList;

    public UserRealmProxy() {
        this.proxyState.a();
    }

    // Binds this proxy to the realm object context of the current thread.
    @Override
    public void b() {
        // Returns at once when the proxy is already bound, so repeated calls keep the first
        // proxyState and column info rather than replacing them.
        if (this.proxyState != null) {
            return;
        }
        // The context comes from m_2.get() and is cast without a check. The cast to UserColumnInfo
        // on the next line throws ClassCastException if the context carries column info for
        // another class.
        b0.b.a.c context = (b0.b.a.c) b0.b.a.m_2.get();
        this.columnInfo = (UserColumnInfo) context.c;
        x_2<User> proxyState = new x_2<>(this);
        this.proxyState = proxyState;
        // The context's fields land in proxyState under different names: a goes to d, b goes to c,
        // d goes to e and e goes to f. These are the fields the accessors below read, so this
        // mapping must not be reordered.
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    /**
     * Exposes proxyState so that code holding only the b0.b.q0.n interface, such as insert, can
     * reach another proxy's row and realm.
     */
    @Override
    public x_2<?> a() {
        return this.proxyState;
    }

    static {
        // The 21 passed here matches the number of properties added below. Adding or removing a
        // field means changing this count, the 21 passed to super in UserColumnInfo, the lookups
        // and copies there, insert, the accessors and toString.
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("User", 21, 0);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // id is the only property added with all three flags true. insert finds rows by this
        // column, and realmSet$id refuses to change it.
        builder.a("id", integerType, true, true, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.a("name", stringType, false, false, false);
        builder.a("username", stringType, false, false, false);
        builder.a("avatar", stringType, false, false, false);
        builder.a("currentCountry", stringType, false, false, false);
        // The seven string-list properties are added with the builder's b method rather than a.
        // Each takes the STRING_LIST type and a single false flag.
        builder.b("visitedCountries", RealmFieldType.STRING_LIST, false);
        builder.b("wantVisitCountries", RealmFieldType.STRING_LIST, false);
        builder.b("wilCountries", RealmFieldType.STRING_LIST, false);
        builder.b("visitedRegions", RealmFieldType.STRING_LIST, false);
        builder.b("wantVisitRegions", RealmFieldType.STRING_LIST, false);
        builder.b("visitedCities", RealmFieldType.STRING_LIST, false);
        builder.b("wantVisitCities", RealmFieldType.STRING_LIST, false);
        // shareUrl, shareMapPublic, themeId, mapStyleId, landaLor and vaccinated have the last
        // flag set. The two string fields among them, shareUrl and landaLor, are the ones whose
        // setters throw on null. The other string columns accept null.
        builder.a("shareUrl", stringType, false, false, true);
        RealmFieldType booleanType = RealmFieldType.BOOLEAN;
        builder.a("shareMapPublic", booleanType, false, false, true);
        builder.a("email", stringType, false, false, false);
        builder.a("themeId", integerType, false, false, true);
        builder.a("mapStyleId", integerType, false, false, true);
        builder.a("landaLor", stringType, false, false, true);
        builder.a("passportTerritoryCode", stringType, false, false, false);
        builder.a("fromTerritoryCode", stringType, false, false, false);
        builder.a("vaccinated", booleanType, false, false, true);
        expectedSchemaInfo = builder.c();
    }

    // Writes the user into the realm's User table, reusing the row that already has the same id.
    public static long insert(y_2 realm, User user, Map<f0_2, Long> map) {
        long rowIndex;
        long foundIndex;
        // A User that is already a proxy, bound to a realm whose d.b_3.c_3 string equals this
        // realm's, is not copied. Its own row index is returned and map gets no entry for it.
        if (user instanceof b0.b.q0.n) {
            b0.b.q0.n realmObjectProxy = (b0.b.q0.n) user;
            if (realmObjectProxy.a().d != null && realmObjectProxy.a().d.b_3.c_3.equals(realm.b_3.c_3)) {
                return realmObjectProxy.a().c.b();
            }
        }
        // tablePtr is the table's a_4 field. The boolean setters further down pass the same field
        // to Table.nativeSetBoolean.
        Table table = realm.n.f(User.class);
        long tablePtr = table.a_4;
        l0 schema = realm.n;
        schema.a();
        // Column keys here come from the realm's own schema, not from any proxy's columnInfo, so
        // insert works for plain User objects that never went through b().
        UserColumnInfo userColumnInfo = (UserColumnInfo) schema.f.a(User.class);
        long idColumnIndex = userColumnInfo.idIndex;
        Long valueOf = Long.valueOf(user.realmGet$id());
        if (valueOf != null) {
            // nativeFindFirstInt yields -1 when no row holds this id, and otherwise the matching
            // row is reused. Inserting a User whose id is already stored therefore rewrites that
            // row instead of adding a second one. Example: if id 42 sits at row 7, foundIndex is 7
            // and every column of row 7 is overwritten below.
            foundIndex = Table.nativeFindFirstInt(tablePtr, idColumnIndex, user.realmGet$id());
        } else {
            foundIndex = -1;
        }
        // A new row is created only when no row carries the id, and the id is set as part of
        // creating it rather than written afterwards.
        if (foundIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, idColumnIndex, Long.valueOf(user.realmGet$id()));
        } else {
            rowIndex = foundIndex;
        }
        // The user is recorded against its row before any column is written, so map already holds
        // the entry if a later write throws.
        map.put(user, Long.valueOf(rowIndex));
        // Each nullable string column gets either the value or an explicit null. A null field in
        // the User therefore clears whatever a reused row held before.
        String realmGet$name = user.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tablePtr, userColumnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tablePtr, userColumnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$username = user.realmGet$username();
        if (realmGet$username != null) {
            Table.nativeSetString(tablePtr, userColumnInfo.usernameIndex, rowIndex, realmGet$username, false);
        } else {
            Table.nativeSetNull(tablePtr, userColumnInfo.usernameIndex, rowIndex, false);
        }
        String realmGet$avatar = user.realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tablePtr, userColumnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
        } else {
            Table.nativeSetNull(tablePtr, userColumnInfo.avatarIndex, rowIndex, false);
        }
        String realmGet$currentCountry = user.realmGet$currentCountry();
        if (realmGet$currentCountry != null) {
            Table.nativeSetString(tablePtr, userColumnInfo.currentCountryIndex, rowIndex, realmGet$currentCountry, false);
        } else {
            Table.nativeSetNull(tablePtr, userColumnInfo.currentCountryIndex, rowIndex, false);
        }
        // Each list column is cleared before it is refilled, so a reused row ends up with exactly
        // the User's elements and keeps none of the old ones. A null list leaves the column empty,
        // and null elements are stored as null entries. Example: a stored [A, B] and a user list
        // [C, null] give [C, null].
        OsList visitedCountriesList = new OsList(table.k(rowIndex), userColumnInfo.visitedCountriesIndex);
        OsList.nativeRemoveAll(visitedCountriesList.a);
        d0_2<String> realmGet$visitedCountries = user.realmGet$visitedCountries();
        if (realmGet$visitedCountries != null) {
            Iterator<String> it = realmGet$visitedCountries.iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (next == null) {
                    OsList.nativeAddNull(visitedCountriesList.a);
                } else {
                    OsList.nativeAddString(visitedCountriesList.a, next);
                }
            }
        }
        // The remaining list columns repeat the same clear-then-refill steps, each with its own
        // column key and getter.
        OsList wantVisitCountriesList = new OsList(table.k(rowIndex), userColumnInfo.wantVisitCountriesIndex);
        OsList.nativeRemoveAll(wantVisitCountriesList.a);
        d0_2<String> realmGet$wantVisitCountries = user.realmGet$wantVisitCountries();
        if (realmGet$wantVisitCountries != null) {
            Iterator<String> it = realmGet$wantVisitCountries.iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (next == null) {
                    OsList.nativeAddNull(wantVisitCountriesList.a);
                } else {
                    OsList.nativeAddString(wantVisitCountriesList.a, next);
                }
            }
        }
        OsList wilCountriesList = new OsList(table.k(rowIndex), userColumnInfo.wilCountriesIndex);
        OsList.nativeRemoveAll(wilCountriesList.a);
        d0_2<String> realmGet$wilCountries = user.realmGet$wilCountries();
        if (realmGet$wilCountries != null) {
            Iterator<String> it = realmGet$wilCountries.iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (next == null) {
                    OsList.nativeAddNull(wilCountriesList.a);
                } else {
                    OsList.nativeAddString(wilCountriesList.a, next);
                }
            }
        }
        OsList visitedRegionsList = new OsList(table.k(rowIndex), userColumnInfo.visitedRegionsIndex);
        OsList.nativeRemoveAll(visitedRegionsList.a);
        d0_2<String> realmGet$visitedRegions = user.realmGet$visitedRegions();
        if (realmGet$visitedRegions != null) {
            Iterator<String> it = realmGet$visitedRegions.iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (next == null) {
                    OsList.nativeAddNull(visitedRegionsList.a);
                } else {
                    OsList.nativeAddString(visitedRegionsList.a, next);
                }
            }
        }
        OsList wantVisitRegionsList = new OsList(table.k(rowIndex), userColumnInfo.wantVisitRegionsIndex);
        OsList.nativeRemoveAll(wantVisitRegionsList.a);
        d0_2<String> realmGet$wantVisitRegions = user.realmGet$wantVisitRegions();
        if (realmGet$wantVisitRegions != null) {
            Iterator<String> it = realmGet$wantVisitRegions.iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (next == null) {
                    OsList.nativeAddNull(wantVisitRegionsList.a);
                } else {
                    OsList.nativeAddString(wantVisitRegionsList.a, next);
                }
            }
        }
        OsList visitedCitiesList = new OsList(table.k(rowIndex), userColumnInfo.visitedCitiesIndex);
        OsList.nativeRemoveAll(visitedCitiesList.a);
        d0_2<String> realmGet$visitedCities = user.realmGet$visitedCities();
        if (realmGet$visitedCities != null) {
            Iterator<String> it = realmGet$visitedCities.iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (next == null) {
                    OsList.nativeAddNull(visitedCitiesList.a);
                } else {
                    OsList.nativeAddString(visitedCitiesList.a, next);
                }
            }
        }
        OsList wantVisitCitiesList = new OsList(table.k(rowIndex), userColumnInfo.wantVisitCitiesIndex);
        OsList.nativeRemoveAll(wantVisitCitiesList.a);
        d0_2<String> realmGet$wantVisitCities = user.realmGet$wantVisitCities();
        if (realmGet$wantVisitCities != null) {
            Iterator<String> it = realmGet$wantVisitCities.iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (next == null) {
                    OsList.nativeAddNull(wantVisitCitiesList.a);
                } else {
                    OsList.nativeAddString(wantVisitCitiesList.a, next);
                }
            }
        }
        // Unlike realmSet$shareUrl, this path does not throw on null: a null shareUrl goes to
        // nativeSetNull like the nullable strings above.
        String realmGet$shareUrl = user.realmGet$shareUrl();
        if (realmGet$shareUrl != null) {
            Table.nativeSetString(tablePtr, userColumnInfo.shareUrlIndex, rowIndex, realmGet$shareUrl, false);
        } else {
            Table.nativeSetNull(tablePtr, userColumnInfo.shareUrlIndex, rowIndex, false);
        }
        // Booleans and ints are primitives in the model, so they are written without a null test.
        Table.nativeSetBoolean(tablePtr, userColumnInfo.shareMapPublicIndex, rowIndex, user.realmGet$shareMapPublic(), false);
        String realmGet$email = user.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tablePtr, userColumnInfo.emailIndex, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tablePtr, userColumnInfo.emailIndex, rowIndex, false);
        }
        // themeId and mapStyleId are ints in the model and widen to long for nativeSetLong, so
        // every int value is stored exactly.
        Table.nativeSetLong(tablePtr, userColumnInfo.themeIdIndex, rowIndex, user.realmGet$themeId(), false);
        Table.nativeSetLong(tablePtr, userColumnInfo.mapStyleIdIndex, rowIndex, user.realmGet$mapStyleId(), false);
        String realmGet$landaLor = user.realmGet$landaLor();
        if (realmGet$landaLor != null) {
            Table.nativeSetString(tablePtr, userColumnInfo.landaLorIndex, rowIndex, realmGet$landaLor, false);
        } else {
            Table.nativeSetNull(tablePtr, userColumnInfo.landaLorIndex, rowIndex, false);
        }
        String realmGet$passportTerritoryCode = user.realmGet$passportTerritoryCode();
        if (realmGet$passportTerritoryCode != null) {
            Table.nativeSetString(tablePtr, userColumnInfo.passportTerritoryCodeIndex, rowIndex, realmGet$passportTerritoryCode, false);
        } else {
            Table.nativeSetNull(tablePtr, userColumnInfo.passportTerritoryCodeIndex, rowIndex, false);
        }
        String realmGet$fromTerritoryCode = user.realmGet$fromTerritoryCode();
        if (realmGet$fromTerritoryCode != null) {
            Table.nativeSetString(tablePtr, userColumnInfo.fromTerritoryCodeIndex, rowIndex, realmGet$fromTerritoryCode, false);
        } else {
            Table.nativeSetNull(tablePtr, userColumnInfo.fromTerritoryCodeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tablePtr, userColumnInfo.vaccinatedIndex, rowIndex, user.realmGet$vaccinated(), false);
        // The returned index is the row that was written, whether it was found by id or newly
        // created.
        return rowIndex;
    }

    /**
     * Reads the key column as a long. Like every getter here, it runs proxyState.d.a() before
     * touching the row.
     */
    @Override
    public long realmGet$id() {
        this.proxyState.d.a();
        return this.proxyState.c.o(this.columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(long value) {
        // When proxyState.b is set the call does nothing. Otherwise it runs proxyState.d.a() and
        // then always throws, so id can never be changed through this proxy.
        if (this.proxyState.b) {
            return;
        }
        this.proxyState.d.a();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$name() {
        this.proxyState.d.a();
        return this.proxyState.c.p(this.columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String str) {
        // When proxyState.b is false, the value goes through proxyState.c: null goes to c.i and
        // text goes to c.e. When b is true, the write happens only if proxyState.e is also set,
        // through the table from c.f() at row c.b(). Otherwise the value is dropped without error.
        x_2<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.d.a();
            if (str == null) {
                this.proxyState.c.i(this.columnInfo.nameIndex);
                return;
            } else {
                this.proxyState.c.e(this.columnInfo.nameIndex, str);
                return;
            }
        }
        if (proxyState.e) {
            b0.b.q0.p row = proxyState.c;
            if (str == null) {
                row.f().o(this.columnInfo.nameIndex, row.b(), true);
            } else {
                row.f().p(this.columnInfo.nameIndex, row.b(), str, true);
            }
        }
    }

    @Override
    public String realmGet$username() {
        this.proxyState.d.a();
        return this.proxyState.c.p(this.columnInfo.usernameIndex);
    }

    @Override
    public void realmSet$username(String str) {
        // This setter takes the same two paths as realmSet$name, on the username column. Unlike
        // the list setters, it never consults proxyState.f.
        x_2<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.d.a();
            if (str == null) {
                this.proxyState.c.i(this.columnInfo.usernameIndex);
                return;
            } else {
                this.proxyState.c.e(this.columnInfo.usernameIndex, str);
                return;
            }
        }
        if (proxyState.e) {
            b0.b.q0.p row = proxyState.c;
            if (str == null) {
                row.f().o(this.columnInfo.usernameIndex, row.b(), true);
            } else {
                row.f().p(this.columnInfo.usernameIndex, row.b(), str, true);
            }
        }
    }

    @Override
    public String realmGet$avatar() {
        this.proxyState.d.a();
        return this.proxyState.c.p(this.columnInfo.avatarIndex);
    }

    @Override
    public void realmSet$avatar(String str) {
        // This setter takes the same two-path shape for the avatar column. A null value clears the
        // column on either path rather than throwing.
        x_2<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.d.a();
            if (str == null) {
                this.proxyState.c.i(this.columnInfo.avatarIndex);
                return;
            } else {
                this.proxyState.c.e(this.columnInfo.avatarIndex, str);
                return;
            }
        }
        if (proxyState.e) {
            b0.b.q0.p row = proxyState.c;
            if (str == null) {
                row.f().o(this.columnInfo.avatarIndex, row.b(), true);
            } else {
                row.f().p(this.columnInfo.avatarIndex, row.b(), str, true);
            }
        }
    }

    @Override
    public String realmGet$currentCountry() {
        this.proxyState.d.a();
        return this.proxyState.c.p(this.columnInfo.currentCountryIndex);
    }

    @Override
    public void realmSet$currentCountry(String str) {
        // This setter takes the same two-path shape for currentCountry. With proxyState.b set and
        // proxyState.e clear, both null and text are ignored.
        x_2<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.d.a();
            if (str == null) {
                this.proxyState.c.i(this.columnInfo.currentCountryIndex);
                return;
            } else {
                this.proxyState.c.e(this.columnInfo.currentCountryIndex, str);
                return;
            }
        }
        if (proxyState.e) {
            b0.b.q0.p row = proxyState.c;
            if (str == null) {
                row.f().o(this.columnInfo.currentCountryIndex, row.b(), true);
            } else {
                row.f().p(this.columnInfo.currentCountryIndex, row.b(), str, true);
            }
        }
    }

    @Override
    public d0_2<String> realmGet$visitedCountries() {
        // The wrapper is built once and kept in visitedCountriesRealmList. The getter still runs
        // proxyState.d.a() on every call, including the calls that return the cached list.
        this.proxyState.d.a();
        d0_2<String> realmList = this.visitedCountriesRealmList;
        if (realmList != null) {
            return realmList;
        }
        d0_2<String> newList = new d0_2<>(String.class, this.proxyState.c.u(this.columnInfo.visitedCountriesIndex, RealmFieldType.STRING_LIST), this.proxyState.d);
        this.visitedCountriesRealmList = newList;
        return newList;
    }

    @Override
    public void realmSet$visitedCountries(d0_2<String> realmList) {
        // When proxyState.b is set, the write goes ahead only if proxyState.e is true and
        // proxyState.f does not contain "visitedCountries". Every other case with b set returns
        // without touching the row. When b is false the setter always proceeds.
        x_2<User> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.e || proxyState.f.contains("visitedCountries")) {
                return;
            }
        }
        this.proxyState.d.a();
        // The setter writes straight into the row's list column, appending each element of
        // realmList in iteration order and storing null elements as null entries. It leaves the
        // cached visitedCountriesRealmList field as it was.
        OsList u = this.proxyState.c.u(this.columnInfo.visitedCountriesIndex, RealmFieldType.STRING_LIST);
        OsList.nativeRemoveAll(u.a);
        // A null realmList leaves the column empty, as insert does for a null list.
        if (realmList == null) {
            return;
        }
        Iterator<String> it = realmList.iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (next == null) {
                OsList.nativeAddNull(u.a);
            } else {
                OsList.nativeAddString(u.a, next);
            }
        }
    }

    @Override
    public d0_2<String> realmGet$wantVisitCountries() {
        this.proxyState.d.a();
        // This getter caches in the same way as realmGet$visitedCountries, in
        // wantVisitCountriesRealmList.
        d0_2<String> realmList = this.wantVisitCountriesRealmList;
        if (realmList != null) {
            return realmList;
        }
        d0_2<String> newList = new d0_2<>(String.class, this.proxyState.c.u(this.columnInfo.wantVisitCountriesIndex, RealmFieldType.STRING_LIST), this.proxyState.d);
        this.wantVisitCountriesRealmList = newList;
        return newList;
    }

    @Override
    public void realmSet$wantVisitCountries(d0_2<String> realmList) {
        x_2<User> proxyState = this.proxyState;
        if (proxyState.b) {
            // The name tested against proxyState.f has to match the property name declared in the
            // static block exactly, because contains compares the strings as given.
            if (!proxyState.e || proxyState.f.contains("wantVisitCountries")) {
                return;
            }
        }
        this.proxyState.d.a();
        // As in the other list setters, the column is emptied first. A list of [X, X] is stored as
        // two entries, since duplicates are appended as they come.
        OsList u = this.proxyState.c.u(this.columnInfo.wantVisitCountriesIndex, RealmFieldType.STRING_LIST);
        OsList.nativeRemoveAll(u.a);
        if (realmList == null) {
            return;
        }
        Iterator<String> it = realmList.iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (next == null) {
                OsList.nativeAddNull(u.a);
            } else {
                OsList.nativeAddString(u.a, next);
            }
        }
    }

    @Override
    public d0_2<String> realmGet$wilCountries() {
        this.proxyState.d.a();
        // This getter caches in the same way as the other list getters, in wilCountriesRealmList.
        d0_2<String> realmList = this.wilCountriesRealmList;
        if (realmList != null) {
            return realmList;
        }
        d0_2<String> newList = new d0_2<>(String.class, this.proxyState.c.u(this.columnInfo.wilCountriesIndex, RealmFieldType.STRING_LIST), this.proxyState.d);
        this.wilCountriesRealmList = newList;
        return newList;
    }

    @Override
    public void realmSet$wilCountries(d0_2<String> realmList) {
        x_2<User> proxyState = this.proxyState;
        if (proxyState.b) {
            // This setter is gated in the same way, under the property name "wilCountries".
            if (!proxyState.e || proxyState.f.contains("wilCountries")) {
                return;
            }
        }
        this.proxyState.d.a();
        OsList u = this.proxyState.c.u(this.columnInfo.wilCountriesIndex, RealmFieldType.STRING_LIST);
        OsList.nativeRemoveAll(u.a);
        if (realmList == null) {
            return;
        }
        Iterator<String> it = realmList.iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (next == null) {
                OsList.nativeAddNull(u.a);
            } else {
                OsList.nativeAddString(u.a, next);
            }
        }
    }

    @Override
    public d0_2<String> realmGet$visitedRegions() {
        this.proxyState.d.a();
        // This getter caches in the same way as the other list getters, in
        // visitedRegionsRealmList.
        d0_2<String> realmList = this.visitedRegionsRealmList;
        if (realmList != null) {
            return realmList;
        }
        d0_2<String> newList = new d0_2<>(String.class, this.proxyState.c.u(this.columnInfo.visitedRegionsIndex, RealmFieldType.STRING_LIST), this.proxyState.d);
        this.visitedRegionsRealmList = newList;
        return newList;
    }

    @Override
    public void realmSet$visitedRegions(d0_2<String> realmList) {
        x_2<User> proxyState = this.proxyState;
        if (proxyState.b) {
            // This setter is gated in the same way, under the property name "visitedRegions".
            if (!proxyState.e || proxyState.f.contains("visitedRegions")) {
                return;
            }
        }
        this.proxyState.d.a();
        OsList u = this.proxyState.c.u(this.columnInfo.visitedRegionsIndex, RealmFieldType.STRING_LIST);
        OsList.nativeRemoveAll(u.a);
        if (realmList == null) {
            return;
        }
        Iterator<String> it = realmList.iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (next == null) {
                OsList.nativeAddNull(u.a);
            } else {
                OsList.nativeAddString(u.a, next);
            }
        }
    }

    @Override
    public d0_2<String> realmGet$wantVisitRegions() {
        this.proxyState.d.a();
        // This getter caches in the same way as the other list getters, in
        // wantVisitRegionsRealmList.
        d0_2<String> realmList = this.wantVisitRegionsRealmList;
        if (realmList != null) {
            return realmList;
        }
        d0_2<String> newList = new d0_2<>(String.class, this.proxyState.c.u(this.columnInfo.wantVisitRegionsIndex, RealmFieldType.STRING_LIST), this.proxyState.d);
        this.wantVisitRegionsRealmList = newList;
        return newList;
    }

    @Override
    public void realmSet$wantVisitRegions(d0_2<String> realmList) {
        x_2<User> proxyState = this.proxyState;
        if (proxyState.b) {
            // This setter is gated in the same way, under the property name "wantVisitRegions".
            if (!proxyState.e || proxyState.f.contains("wantVisitRegions")) {
                return;
            }
        }
        this.proxyState.d.a();
        OsList u = this.proxyState.c.u(this.columnInfo.wantVisitRegionsIndex, RealmFieldType.STRING_LIST);
        OsList.nativeRemoveAll(u.a);
        if (realmList == null) {
            return;
        }
        Iterator<String> it = realmList.iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (next == null) {
                OsList.nativeAddNull(u.a);
            } else {
                OsList.nativeAddString(u.a, next);
            }
        }
    }

    @Override
    public d0_2<String> realmGet$visitedCities() {
        this.proxyState.d.a();
        // This getter caches in the same way as the other list getters, in visitedCitiesRealmList.
        d0_2<String> realmList = this.visitedCitiesRealmList;
        if (realmList != null) {
            return realmList;
        }
        d0_2<String> newList = new d0_2<>(String.class, this.proxyState.c.u(this.columnInfo.visitedCitiesIndex, RealmFieldType.STRING_LIST), this.proxyState.d);
        this.visitedCitiesRealmList = newList;
        return newList;
    }

    @Override
    public void realmSet$visitedCities(d0_2<String> realmList) {
        x_2<User> proxyState = this.proxyState;
        if (proxyState.b) {
            // This setter is gated in the same way, under the property name "visitedCities".
            if (!proxyState.e || proxyState.f.contains("visitedCities")) {
                return;
            }
        }
        this.proxyState.d.a();
        OsList u = this.proxyState.c.u(this.columnInfo.visitedCitiesIndex, RealmFieldType.STRING_LIST);
        OsList.nativeRemoveAll(u.a);
        if (realmList == null) {
            return;
        }
        Iterator<String> it = realmList.iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (next == null) {
                OsList.nativeAddNull(u.a);
            } else {
                OsList.nativeAddString(u.a, next);
            }
        }
    }

    @Override
    public d0_2<String> realmGet$wantVisitCities() {
        this.proxyState.d.a();
        // This getter caches in the same way as the other list getters, in
        // wantVisitCitiesRealmList.
        d0_2<String> realmList = this.wantVisitCitiesRealmList;
        if (realmList != null) {
            return realmList;
        }
        d0_2<String> newList = new d0_2<>(String.class, this.proxyState.c.u(this.columnInfo.wantVisitCitiesIndex, RealmFieldType.STRING_LIST), this.proxyState.d);
        this.wantVisitCitiesRealmList = newList;
        return newList;
    }

    @Override
    public void realmSet$wantVisitCities(d0_2<String> realmList) {
        x_2<User> proxyState = this.proxyState;
        if (proxyState.b) {
            // This setter is gated in the same way, under the property name "wantVisitCities".
            if (!proxyState.e || proxyState.f.contains("wantVisitCities")) {
                return;
            }
        }
        this.proxyState.d.a();
        OsList u = this.proxyState.c.u(this.columnInfo.wantVisitCitiesIndex, RealmFieldType.STRING_LIST);
        OsList.nativeRemoveAll(u.a);
        if (realmList == null) {
            return;
        }
        Iterator<String> it = realmList.iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (next == null) {
                OsList.nativeAddNull(u.a);
            } else {
                OsList.nativeAddString(u.a, next);
            }
        }
    }

    @Override
    public String realmGet$shareUrl() {
        this.proxyState.d.a();
        // Returns whatever the column holds. No null substitution happens here, and toString
        // appends this result as it is.
        return this.proxyState.c.p(this.columnInfo.shareUrlIndex);
    }

    @Override
    public void realmSet$shareUrl(String str) {
        // When proxyState.b is false, null throws after proxyState.d.a() has run and before
        // anything is written. When b is true, the null check sits inside the proxyState.e branch,
        // so with e clear the method returns without checking or writing.
        x_2<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.d.a();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shareUrl' to null.");
            }
            this.proxyState.c.e(this.columnInfo.shareUrlIndex, str);
            return;
        }
        if (proxyState.e) {
            b0.b.q0.p row = proxyState.c;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shareUrl' to null.");
            }
            row.f().p(this.columnInfo.shareUrlIndex, row.b(), str, true);
        }
    }

    @Override
    public boolean realmGet$shareMapPublic() {
        this.proxyState.d.a();
        return this.proxyState.c.m(this.columnInfo.shareMapPublicIndex);
    }

    @Override
    public void realmSet$shareMapPublic(boolean value) {
        // When proxyState.b is false, the value goes through c.k. When b and e are both set, it
        // goes straight to the table's native setter. With b set and e clear, nothing is written.
        x_2<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.d.a();
            this.proxyState.c.k(this.columnInfo.shareMapPublicIndex, value);
        } else if (proxyState.e) {
            b0.b.q0.p row = proxyState.c;
            Table table = row.f();
            long columnIndex = this.columnInfo.shareMapPublicIndex;
            long rowIndex = row.b();
            // table.b() runs before the raw handle a_4 is passed to the native setter. The string
            // and int setters use the table's o, p and n methods instead of the handle.
            table.b();
            Table.nativeSetBoolean(table.a_4, columnIndex, rowIndex, value, true);
        }
    }

    @Override
    public String realmGet$email() {
        this.proxyState.d.a();
        return this.proxyState.c.p(this.columnInfo.emailIndex);
    }

    @Override
    public void realmSet$email(String str) {
        // email takes the same two-path shape as the other nullable strings. Null clears the
        // column on either path.
        x_2<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.d.a();
            if (str == null) {
                this.proxyState.c.i(this.columnInfo.emailIndex);
                return;
            } else {
                this.proxyState.c.e(this.columnInfo.emailIndex, str);
                return;
            }
        }
        if (proxyState.e) {
            b0.b.q0.p row = proxyState.c;
            if (str == null) {
                row.f().o(this.columnInfo.emailIndex, row.b(), true);
            } else {
                row.f().p(this.columnInfo.emailIndex, row.b(), str, true);
            }
        }
    }

    @Override
    public int realmGet$themeId() {
        // The long column is narrowed with an int cast, so a stored value outside the int range
        // wraps around. For example, 2147483648 reads back as -2147483648.
        this.proxyState.d.a();
        return (int) this.proxyState.c.o(this.columnInfo.themeIdIndex);
    }

    @Override
    public void realmSet$themeId(int i) {
        // The int widens to long on both write paths, so any int written here reads back unchanged
        // through realmGet$themeId.
        x_2<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.d.a();
            this.proxyState.c.r(this.columnInfo.themeIdIndex, i);
        } else if (proxyState.e) {
            b0.b.q0.p row = proxyState.c;
            row.f().n(this.columnInfo.themeIdIndex, row.b(), i, true);
        }
    }

    @Override
    public int realmGet$mapStyleId() {
        this.proxyState.d.a();
        // This getter narrows to int in the same way as realmGet$themeId, so a value stored by
        // insert or by a setter reads back exactly.
        return (int) this.proxyState.c.o(this.columnInfo.mapStyleIdIndex);
    }

    @Override
    public void realmSet$mapStyleId(int i) {
        // This setter takes the same two paths as realmSet$themeId, on the mapStyleId column.
        x_2<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.d.a();
            this.proxyState.c.r(this.columnInfo.mapStyleIdIndex, i);
        } else if (proxyState.e) {
            b0.b.q0.p row = proxyState.c;
            row.f().n(this.columnInfo.mapStyleIdIndex, row.b(), i, true);
        }
    }

    @Override
    public String realmGet$landaLor() {
        this.proxyState.d.a();
        return this.proxyState.c.p(this.columnInfo.landaLorIndex);
    }

    @Override
    public void realmSet$landaLor(String str) {
        x_2<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.d.a();
            if (str == null) {
                // landaLor is non-nullable. Null throws IllegalArgumentException on both paths
                // and leaves the row unchanged.
                throw new IllegalArgumentException("Trying to set non-nullable field 'landaLor' to null.");
            }
            this.proxyState.c.e(this.columnInfo.landaLorIndex, str);
            return;
        }
        // The null check sits inside this branch, so with proxyState.b set and proxyState.e clear
        // the method returns without checking or writing anything.
        if (proxyState.e) {
            b0.b.q0.p row = proxyState.c;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'landaLor' to null.");
            }
            row.f().p(this.columnInfo.landaLorIndex, row.b(), str, true);
        }
    }

    @Override
    public String realmGet$passportTerritoryCode() {
        this.proxyState.d.a();
        return this.proxyState.c.p(this.columnInfo.passportTerritoryCodeIndex);
    }

    @Override
    public void realmSet$passportTerritoryCode(String str) {
        // passportTerritoryCode takes the same two-path shape as the other nullable strings.
        x_2<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.d.a();
            if (str == null) {
                this.proxyState.c.i(this.columnInfo.passportTerritoryCodeIndex);
                return;
            } else {
                this.proxyState.c.e(this.columnInfo.passportTerritoryCodeIndex, str);
                return;
            }
        }
        if (proxyState.e) {
            b0.b.q0.p row = proxyState.c;
            if (str == null) {
                row.f().o(this.columnInfo.passportTerritoryCodeIndex, row.b(), true);
            } else {
                row.f().p(this.columnInfo.passportTerritoryCodeIndex, row.b(), str, true);
            }
        }
    }

    @Override
    public String realmGet$fromTerritoryCode() {
        this.proxyState.d.a();
        return this.proxyState.c.p(this.columnInfo.fromTerritoryCodeIndex);
    }

    @Override
    public void realmSet$fromTerritoryCode(String str) {
        // fromTerritoryCode takes the same two-path shape as the other nullable strings. Null
        // reaches c.i or the table's o method.
        x_2<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.d.a();
            if (str == null) {
                this.proxyState.c.i(this.columnInfo.fromTerritoryCodeIndex);
                return;
            } else {
                this.proxyState.c.e(this.columnInfo.fromTerritoryCodeIndex, str);
                return;
            }
        }
        if (proxyState.e) {
            b0.b.q0.p row = proxyState.c;
            if (str == null) {
                row.f().o(this.columnInfo.fromTerritoryCodeIndex, row.b(), true);
            } else {
                row.f().p(this.columnInfo.fromTerritoryCodeIndex, row.b(), str, true);
            }
        }
    }

    @Override
    public boolean realmGet$vaccinated() {
        this.proxyState.d.a();
        // Reads the column through c.m, as realmGet$shareMapPublic does for its own column.
        return this.proxyState.c.m(this.columnInfo.vaccinatedIndex);
    }

    @Override
    public void realmSet$vaccinated(boolean value) {
        // This setter takes the same branches as realmSet$shareMapPublic, including the table.b()
        // call before the native write.
        x_2<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.d.a();
            this.proxyState.c.k(this.columnInfo.vaccinatedIndex, value);
        } else if (proxyState.e) {
            b0.b.q0.p row = proxyState.c;
            Table table = row.f();
            long columnIndex = this.columnInfo.vaccinatedIndex;
            long rowIndex = row.b();
            table.b();
            Table.nativeSetBoolean(table.a_4, columnIndex, rowIndex, value, true);
        }
    }

    // Two proxies are equal when they point at the same row of the same table in the same realm file.
    @Override
    public boolean equals(Object o) {
        // The same instance returns true before either proxy's state is read.
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so a plain User, or any subclass of this proxy, is never
        // equal even when it holds the same values.
        if (o != null && UserRealmProxy.class == o.getClass()) {
            UserRealmProxy other = (UserRealmProxy) o;
            String path = this.proxyState.d.b_3.c_3;
            String otherPath = other.proxyState.d.b_3.c_3;
            // Path strings are compared null-safely: two null paths count as equal, while one null
            // path and one non-null path do not.
            if (path != null ? !path.equals(otherPath) : otherPath != null) {
                return false;
            }
            String tableName = this.proxyState.c.f().i();
            String otherTableName = other.proxyState.c.f().i();
            if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                return false;
            }
            // Row indexes are compared last. Equal paths and table names with different rows mean
            // different objects.
            return this.proxyState.c.b() == other.proxyState.c.b();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same three parts that equals compares, so equal proxies get equal hashes.
        // Example: with a null path, a null table name and row 5, (527 + 0) * 31 = 16337, and
        // 16337 * 31 + 5 = 506452.
        String path = this.proxyState.d.b_3.c_3;
        String tableName = this.proxyState.c.f().i();
        long rowIndex = this.proxyState.c.b();
        // The high 32 bits of the row index are XORed into the low bits before the int cast. For a
        // row index of 2^32 + 1, the shift gives 1, and 1 XOR (2^32 + 1) is 2^32, which casts to
        // 0.
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (rowIndex >>> 32 ^ rowIndex);
    }

    @Override
    public String toString() {
        // When h0.c(this) returns false, the fixed text is returned and no getter runs.
        if (!h0.c(this)) {
            return "Invalid object";
        }
        // The output lists fields in schema order, in the form "User =
        // proxy[{id:42},{name:null},...,{vaccinated:false}]", with commas between the braced
        // entries.
        StringBuilder builder = new StringBuilder("User = proxy[");
        builder.append("{id:");
        builder.append(realmGet$id());
        builder.append("}");
        builder.append(",");
        builder.append("{name:");
        // Nullable strings call their getter twice, once to test and once to append, so each goes
        // through proxyState.d.a() twice. A null prints as the text "null".
        builder.append(realmGet$name() != null ? realmGet$name() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{username:");
        builder.append(realmGet$username() != null ? realmGet$username() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{avatar:");
        builder.append(realmGet$avatar() != null ? realmGet$avatar() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{currentCountry:");
        builder.append(realmGet$currentCountry() != null ? realmGet$currentCountry() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{visitedCountries:");
        // Lists are shown only by their element count, as in
        // "{visitedCountries:RealmList<String>[3]}". Calling the list getter here also fills its
        // cache field if that field was still null.
        builder.append("RealmList<String>[");
        builder.append(realmGet$visitedCountries().size());
        builder.append("]");
        builder.append("}");
        builder.append(",");
        builder.append("{wantVisitCountries:");
        builder.append("RealmList<String>[");
        builder.append(realmGet$wantVisitCountries().size());
        builder.append("]");
        builder.append("}");
        builder.append(",");
        builder.append("{wilCountries:");
        builder.append("RealmList<String>[");
        builder.append(realmGet$wilCountries().size());
        builder.append("]");
        builder.append("}");
        builder.append(",");
        builder.append("{visitedRegions:");
        builder.append("RealmList<String>[");
        builder.append(realmGet$visitedRegions().size());
        builder.append("]");
        builder.append("}");
        builder.append(",");
        builder.append("{wantVisitRegions:");
        builder.append("RealmList<String>[");
        builder.append(realmGet$wantVisitRegions().size());
        builder.append("]");
        builder.append("}");
        builder.append(",");
        builder.append("{visitedCities:");
        builder.append("RealmList<String>[");
        builder.append(realmGet$visitedCities().size());
        builder.append("]");
        builder.append("}");
        builder.append(",");
        builder.append("{wantVisitCities:");
        builder.append("RealmList<String>[");
        builder.append(realmGet$wantVisitCities().size());
        builder.append("]");
        builder.append("}");
        builder.append(",");
        builder.append("{shareUrl:");
        // shareUrl and landaLor are appended without the null substitution used for the
        // nullable fields.
        builder.append(realmGet$shareUrl());
        builder.append("}");
        builder.append(",");
        builder.append("{shareMapPublic:");
        // Booleans and ints use StringBuilder's primitive overloads, so they print as true or
        // false and as decimal digits.
        builder.append(realmGet$shareMapPublic());
        builder.append("}");
        builder.append(",");
        builder.append("{email:");
        builder.append(realmGet$email() != null ? realmGet$email() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{themeId:");
        builder.append(realmGet$themeId());
        builder.append("}");
        builder.append(",");
        builder.append("{mapStyleId:");
        builder.append(realmGet$mapStyleId());
        builder.append("}");
        builder.append(",");
        builder.append("{landaLor:");
        builder.append(realmGet$landaLor());
        builder.append("}");
        builder.append(",");
        builder.append("{passportTerritoryCode:");
        builder.append(realmGet$passportTerritoryCode() != null ? realmGet$passportTerritoryCode() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{fromTerritoryCode:");
        builder.append(realmGet$fromTerritoryCode() != null ? realmGet$fromTerritoryCode() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{vaccinated:");
        builder.append(realmGet$vaccinated());
        builder.append("}");
        // The closing bracket matches the "proxy[" that opened the text.
        builder.append("]");
        return builder.toString();
    }

    // Column keys of the User table, resolved from the realm schema.
    public static final class UserColumnInfo extends b0.b.q0.c {
        /**
         * Holds one key per schema property plus maxColumnIndex. The declaration order differs
         * from the schema order, and nothing here depends on it.
         */
        public long avatarIndex;
        public long currentCountryIndex;
        public long emailIndex;
        public long fromTerritoryCodeIndex;
        public long idIndex;
        public long mapStyleIdIndex;
        public long landaLorIndex;
        public long maxColumnIndex;
        public long nameIndex;
        public long passportTerritoryCodeIndex;
        public long shareMapPublicIndex;
        public long shareUrlIndex;
        public long themeIdIndex;
        public long usernameIndex;
        public long vaccinatedIndex;
        public long visitedCitiesIndex;
        public long visitedCountriesIndex;
        public long visitedRegionsIndex;
        public long wantVisitCitiesIndex;
        public long wantVisitCountriesIndex;
        public long wantVisitRegionsIndex;
        public long wilCountriesIndex;

        public UserColumnInfo(OsSchemaInfo osSchemaInfo) {
            // The 21 passed to super matches the 21 lookups below and the count given in the
            // static block.
            super(21, true);
            // The "User" object schema is fetched once, and every key is resolved against it. Each
            // property name is passed twice to a().
            OsObjectSchemaInfo schemaInfo = osSchemaInfo.a("User");
            this.idIndex = a("id", "id", schemaInfo);
            this.nameIndex = a("name", "name", schemaInfo);
            this.usernameIndex = a("username", "username", schemaInfo);
            this.avatarIndex = a("avatar", "avatar", schemaInfo);
            this.currentCountryIndex = a("currentCountry", "currentCountry", schemaInfo);
            this.visitedCountriesIndex = a("visitedCountries", "visitedCountries", schemaInfo);
            this.wantVisitCountriesIndex = a("wantVisitCountries", "wantVisitCountries", schemaInfo);
            this.wilCountriesIndex = a("wilCountries", "wilCountries", schemaInfo);
            this.visitedRegionsIndex = a("visitedRegions", "visitedRegions", schemaInfo);
            this.wantVisitRegionsIndex = a("wantVisitRegions", "wantVisitRegions", schemaInfo);
            this.visitedCitiesIndex = a("visitedCities", "visitedCities", schemaInfo);
            this.wantVisitCitiesIndex = a("wantVisitCities", "wantVisitCities", schemaInfo);
            this.shareUrlIndex = a("shareUrl", "shareUrl", schemaInfo);
            this.shareMapPublicIndex = a("shareMapPublic", "shareMapPublic", schemaInfo);
            this.emailIndex = a("email", "email", schemaInfo);
            this.themeIdIndex = a("themeId", "themeId", schemaInfo);
            this.mapStyleIdIndex = a("mapStyleId", "mapStyleId", schemaInfo);
            this.landaLorIndex = a("landaLor", "landaLor", schemaInfo);
            this.passportTerritoryCodeIndex = a("passportTerritoryCode", "passportTerritoryCode", schemaInfo);
            this.fromTerritoryCodeIndex = a("fromTerritoryCode", "fromTerritoryCode", schemaInfo);
            this.vaccinatedIndex = a("vaccinated", "vaccinated", schemaInfo);
            // maxColumnIndex is taken from the schema info's a() after all the keys are resolved.
            this.maxColumnIndex = schemaInfo.a();
        }

        // Copies every column key from the first column info into the second.
        @Override
        public final void b(b0.b.q0.c columnInfo, b0.b.q0.c columnInfo2) {
            // Both arguments are cast without a check, so column info of another class throws
            // ClassCastException. All 21 keys and maxColumnIndex are copied, so a new column needs
            // a line here as well as in the constructor.
            UserColumnInfo userColumnInfo = (UserColumnInfo) columnInfo;
            UserColumnInfo userColumnInfo2 = (UserColumnInfo) columnInfo2;
            userColumnInfo2.idIndex = userColumnInfo.idIndex;
            userColumnInfo2.nameIndex = userColumnInfo.nameIndex;
            userColumnInfo2.usernameIndex = userColumnInfo.usernameIndex;
            userColumnInfo2.avatarIndex = userColumnInfo.avatarIndex;
            userColumnInfo2.currentCountryIndex = userColumnInfo.currentCountryIndex;
            userColumnInfo2.visitedCountriesIndex = userColumnInfo.visitedCountriesIndex;
            userColumnInfo2.wantVisitCountriesIndex = userColumnInfo.wantVisitCountriesIndex;
            userColumnInfo2.wilCountriesIndex = userColumnInfo.wilCountriesIndex;
            userColumnInfo2.visitedRegionsIndex = userColumnInfo.visitedRegionsIndex;
            userColumnInfo2.wantVisitRegionsIndex = userColumnInfo.wantVisitRegionsIndex;
            userColumnInfo2.visitedCitiesIndex = userColumnInfo.visitedCitiesIndex;
            userColumnInfo2.wantVisitCitiesIndex = userColumnInfo.wantVisitCitiesIndex;
            userColumnInfo2.shareUrlIndex = userColumnInfo.shareUrlIndex;
            userColumnInfo2.shareMapPublicIndex = userColumnInfo.shareMapPublicIndex;
            userColumnInfo2.emailIndex = userColumnInfo.emailIndex;
            userColumnInfo2.themeIdIndex = userColumnInfo.themeIdIndex;
            userColumnInfo2.mapStyleIdIndex = userColumnInfo.mapStyleIdIndex;
            userColumnInfo2.landaLorIndex = userColumnInfo.landaLorIndex;
            userColumnInfo2.passportTerritoryCodeIndex = userColumnInfo.passportTerritoryCodeIndex;
            userColumnInfo2.fromTerritoryCodeIndex = userColumnInfo.fromTerritoryCodeIndex;
            userColumnInfo2.vaccinatedIndex = userColumnInfo.vaccinatedIndex;
            userColumnInfo2.maxColumnIndex = userColumnInfo.maxColumnIndex;
        }
    }
}
