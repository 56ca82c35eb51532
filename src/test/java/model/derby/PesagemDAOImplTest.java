/*
 * Tests the weighing and product DAOs through the facades on a fresh database. It covers a
 * container weighing without a vehicle, restore and update round trips, error messages when
 * statements fail, and id numbering after another JVM exits abruptly. main is the body of that
 * other program. The last test launches this same class with the current java command, classpath
 * and gravity.db property, so both processes use the same database.
 */
package model.derby;

import static org.junit.jupiter.api.Assertions.*;

import db.Conexao;

import java.sql.Statement;
import java.util.ArrayList;

import gui.AmbienteTeste;

import model.facade.PesagemFacade;
import model.facade.ProdutoFacade;
import model.facade.TipoVeiculoFacade;
import model.facade.VeiculoFacade;
import model.pojo.Cliente;
import model.pojo.Pesagem;
import model.pojo.Produto;
import model.pojo.TipoVeiculo;
import model.pojo.Transportadora;
import model.pojo.Veiculo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import standard.StandardException;

class PesagemDAOImplTest {

    @Test
    void pesagemDeContainerSemVeiculoSalvaEListaSemPlaca() throws Exception {
        AmbienteTeste.novoBanco();
        Cliente cliente = AmbienteTeste.cliente("CLIENTE A", "CLIENTE");
        Transportadora transportadora = AmbienteTeste.transportadora("TRANSPORTADORA A");
        Produto produto = AmbienteTeste.produto("SOJA");
        Veiculo veiculo = new Veiculo();
        veiculo.setPlaca("BBB2222");
        // Only the type id is set on the truck; the container weighing gets no vehicle at all.
        veiculo.setTipoVeiculo(new TipoVeiculo());
        veiculo.getTipoVeiculo().setId(2);
        VeiculoFacade.create(veiculo);

        Pesagem container = new Pesagem();
        container.setCliente(cliente);
        container.setTransportadora(transportadora);
        container.setProduto(produto);
        container.setContainer("ABCU1234567");
        PesagemFacade.create(container);
        Pesagem caminhao = new Pesagem();
        caminhao.setCliente(cliente);
        caminhao.setTransportadora(transportadora);
        caminhao.setProduto(produto);
        caminhao.setVeiculo(veiculo);
        PesagemFacade.create(caminhao);

        ArrayList<Pesagem> entradas = PesagemFacade.listEntrada();
        assertEquals(2, entradas.size());
        // The truck entry comes first; the container entry is listed with an empty plate and its
        // container number.
        assertEquals("BBB2222", entradas.get(0).getVeiculo().getPlaca());
        assertEquals("", entradas.get(1).getVeiculo().getPlaca());
        assertEquals("ABCU1234567", entradas.get(1).getContainer());

        Pesagem lida = new Pesagem();
        lida.setId(container.getId());
        PesagemFacade.restore(lida);
        // restore gives objects with id 0 for the missing vehicle, driver and scale, not null
        // references.
        assertEquals(0, lida.getVeiculo().getId());
        assertEquals(0, lida.getMotorista().getId());
        assertEquals(0, lida.getBalanca().getId());
    }

    @Test
    void pesagemRecuperadaEAtualizadaMantemTipoPlacaEOperador() throws Exception {
        AmbienteTeste.novoBanco();
        Pesagem pesagem = new Pesagem();
        pesagem.setCliente(AmbienteTeste.cliente("CLIENTE A", "CLIENTE"));
        pesagem.setTransportadora(AmbienteTeste.transportadora("TRANSPORTADORA A"));
        pesagem.setProduto(AmbienteTeste.produto("SOJA"));
        pesagem.setTipoPesagem(1);
        // The "_" plate and the operator must survive create and restore unchanged.
        pesagem.setPlaca("_");
        pesagem.setOperadorEntrada("admin");
        PesagemFacade.create(pesagem);

        Pesagem lida = new Pesagem();
        lida.setId(pesagem.getId());
        PesagemFacade.restore(lida);
        assertEquals("_", lida.getPlaca());
        assertEquals("admin", lida.getOperadorEntrada());
        // Updating the restored object must keep tipoPesagem 1 when it is read again.
        PesagemFacade.update(lida);
        Pesagem relida = new Pesagem();
        relida.setId(pesagem.getId());
        PesagemFacade.restore(relida);
        assertEquals(1, relida.getTipoPesagem());
    }

    @Test
    void consultaQueFalhaRepassaOSeuErroENaoODeFechamento() throws Exception {
        AmbienteTeste.novoBanco();
        // Creating an empty Produto already fails with the insert message while the tables still
        // exist.
        assertErro("Erro ao Inserir o Produto", () -> ProdutoFacade.create(new Produto()));
        Statement stmt = Conexao.getInstance().getConexao().createStatement();
        // After these tables are dropped, every later statement fails, and each facade call must
        // report its own message.
        for (String tabela : new String[] {"produtos", "conjuntos", "veiculos", "tipos_veiculo"}) {
            stmt.execute("DROP TABLE " + tabela);
        }
        stmt.close();
        assertErro("Erro ao recuperar o Produto", () -> ProdutoFacade.restore(new Produto()));
        assertErro("Erro ao Atualizar o Produto", () -> ProdutoFacade.update(new Produto()));
        assertErro("Erro ao criar uma lista de Produto", ProdutoFacade::listAll);
        assertErro("Erro ao recuperar o TipoVeiculo", () -> TipoVeiculoFacade.restore(new TipoVeiculo()));
        assertErro("Erro ao criar uma lista de TipoVeiculo", TipoVeiculoFacade::listAll);
    }

    @Test
    void numeracaoSegueAposProgramaTerminarSemDesligarOBanco() throws Exception {
        AmbienteTeste.novoBanco();
        Process programa = new ProcessBuilder(ProcessHandle.current().info().command().get(), "-cp",
                System.getProperty("java.class.path"), "-Dgravity.db=" + System.getProperty("gravity.db"),
                PesagemDAOImplTest.class.getName()).inheritIO().start();
        // The child process must exit with code 0, meaning its insert ran.
        assertEquals(0, programa.waitFor());
        // a tela de pesagem mostra o último id + 1: o próximo id não pode saltar
        assertEquals(2, AmbienteTeste.produto("MILHO").getId());
    }

    /** Outro programa grava um registro e termina sem desligar o banco, como o Sair (System.exit) */
    public static void main(String[] args) {
        // halt ends the JVM without running shutdown hooks, so the database is never shut down.
        AmbienteTeste.produto("SOJA");
        Runtime.getRuntime().halt(0);
    }

    private static void assertErro(String mensagem, Executable acao) {
        // The call must throw StandardException, and its message must match exactly.
        assertEquals(mensagem, assertThrows(StandardException.class, acao).getMessage());
    }
}
