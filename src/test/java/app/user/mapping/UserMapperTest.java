/*
 * Checks that a user survives the round trip through UserMapper and the session cache: mapped to
 * its stored form, saved, read back and mapped again, with each field compared. Realm is set up
 * before the test and its default configuration removed after it, because the cache needs it.
 */
package app.user.mapping;

import static org.junit.Assert.assertEquals;

import com.daltetra.alsa.app.domain.models.uid.StringUniqueKey;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.login.domain.models.SocialNetwork;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;
import com.daltetra.alsa.modules.login.domain.models.UserLevelEnum;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.userProfile.ownerData.domain.model.HobbyModelRequest;
import com.daltetra.alsa.modules.userProfile.travelPreferences.domain.model.ClassPreferencesRequestModel;
import com.google.gson.Gson;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.DiskAppCache;
import app.crypto.PlainTextCipher;
import app.json.GsonJsonConverter;
import app.model.gender.GenderValue;
import cache.session.SessionCache;
import io.realm.Realm;
import io.realm.RealmConfiguration;

@RunWith(RobolectricTestRunner.class)
public class UserMapperTest {

    private SessionCache store;

    @Before
    public void setUp() {
        // Realm must be initialised with a default configuration before the session cache is used.
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().build());
        // Built like the cache in SessionCacheTest, with Gson for JSON and a cipher named
        // PlainTextCipher.
        store = new SessionCache(new DiskAppCache(RuntimeEnvironment.getApplication(),
                new GsonJsonConverter(new Gson()), new PlainTextCipher()));
    }

    @After
    public void tearDown() {
        // Removing the default configuration lets the next test set up its own.
        Realm.removeDefaultConfiguration();
    }

    @Test
    public void savedUserIsReadBackWithItsFields() {
        UserModel user = new UserModel(new StringUniqueKey("12345678Z"));
        user.setName("Ana");
        user.setEmail("ana@example.com");
        user.setPassword("pw");
        user.setFloor("3B");
        user.setDocumentIdentityUserModel(new DocumentIdentityUserModel(2, "X1234567"));
        // The gender's value is M; only that value is compared after reading back.
        user.setGenderUserModel(new GenderValue(GenderValue.Gender.FEMALE.ordinal(), "M"));
        user.setSocialCredentials(Collections.singletonList(new SocialNetwork("g-42", "GOOGLE")));
        HobbyModelRequest hobby = new HobbyModelRequest();
        hobby.setId("7");
        user.setHobbies(Collections.singletonList(hobby));
        ClassPreferencesRequestModel preference = new ClassPreferencesRequestModel();
        preference.setServiceNameType("Premium");
        preference.setServiceType("P");
        user.setServiceTypeList(Collections.singletonList(preference));
        user.setType(TypeUser.PLUS);
        user.setJalravikLevel(UserLevelEnum.GOLD);
        UserMapper mapper = new UserMapper();

        // The user is stored through the cache as the mapped form and mapped back from what
        // getPass returns.
        store.savePass(mapper.toRealmUser(user));
        UserModel read = mapper.toUserModel(store.getPass());

        assertEquals("X1234567", read.getUniqueKey().getValue());
        assertEquals("Ana", read.getName());
        assertEquals("ana@example.com", read.getEmail());
        assertEquals("pw", read.getPassword());
        assertEquals("3B", read.getFloor());
        // The document type is compared by its ordinal, 2 as given when it was built.
        assertEquals(2, read.getDocumentIdentityUserModel().getOrdinalTypeDocumentIdentity());
        assertEquals("M", read.getGenderUserModel().getValue());
        assertEquals("g-42", read.getSocialCredentials().get(0).getSocialId());
        assertEquals("GOOGLE", read.getSocialCredentials().get(0).getSocialType());
        assertEquals("7", read.getHobbies().get(0).getId());
        assertEquals("P", read.getServiceTypeList().get(0).getServiceType());
        assertEquals(TypeUser.PLUS, read.getType());
        assertEquals(UserLevelEnum.GOLD, read.getJalravikLevel());
    }
}
