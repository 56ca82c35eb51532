/*
 * Checks that ConfiguracaoDAOImpl stores the ethernet flag and the external display IP and port,
 * and that listAll returns the new row with the id that create assigned.
 */
package model.derby;

import static org.junit.jupiter.api.Assertions.*;

import gui.AmbienteTeste;

import model.facade.ConfiguracaoFacade;
import model.pojo.Configuracao;

import org.junit.jupiter.api.Test;

class ConfiguracaoDAOImplTest {

    @Test
    void configuracaoCriadaGuardaEthernetEDisplayEListaComId() throws Exception {
        AmbienteTeste.novoBanco();
        Configuracao configuracao = new Configuracao();
        configuracao.setComunicacaoEthernet(1);
        configuracao.setIpDisplayExterno("127.0.0.1");
        configuracao.setPortaDisplayExterno(9173);
        new ConfiguracaoDAOImpl().create(configuracao);

        // get(1) expects the new row second in the list, after the configuration already present
        // in a fresh database.
        Configuracao lida = ConfiguracaoFacade.listAll().get(1);
        assertEquals(configuracao.getId(), lida.getId());
        assertEquals(1, lida.getComunicacaoEthernet());
        assertEquals("127.0.0.1", lida.getIpDisplayExterno());
        assertEquals(9173, lida.getPortaDisplayExterno());
    }
}
